/*
 * Holds the whole login response: user profile fields plus an access token. Its transform keeps
 * only the user id and the access token, which it wraps in a Session. Every other parsed field is
 * dropped by this mapping.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.account.model.LoginResult
import com.prinovio.loki.domain.account.model.Session
import app.network.connectivity.DomainConvertible

data class LoginResultDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val email: String,
    val username: String,
    val nickname: String,
    val gender: UserDto.Gender,
    val introduction: String? = null,
    val profileImage: AssetDto? = null,
    val backgroundImage: AssetDto? = null,
    val uocType: UserDto.UocType,
    val followingsCount: Int,
    val receivedEpisodesCount: Int,
    val accessToken: String,
) : DomainConvertible<LoginResult> {
    /**
     * The token goes into the Session unchanged, and the domain result carries no profile data.
     */
    override val transform: () -> LoginResult
        get() = {
            LoginResult(
                userId = id,
                session = Session(token = accessToken),
            )
        }
}
