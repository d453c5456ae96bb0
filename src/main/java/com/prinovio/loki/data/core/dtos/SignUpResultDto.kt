/*
 * Maps a sign-up response to a SignUpResult that carries only the user id and the access token.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.account.model.SignUpResult
import app.network.connectivity.DomainConvertible

public data class SignUpResultDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val email: String,
    val username: String,
    val nickname: String,
    val gender: UserDto.Gender,
    val introduction: String? = null,
    val followingsCount: Int?,
    val accessToken: String,
    val characterLocale: String,
) : DomainConvertible<SignUpResult> {
    override fun toDomain(): SignUpResult = transform()

    override val transform: () -> SignUpResult
        get() = {
            SignUpResult(
                id,
                accessToken,
            )
        }
}
