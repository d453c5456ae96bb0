/*
 * Holds invitation-code details and copies all four fields unchanged into InvitationCodeInfo when
 * the transform lambda runs. Only code may be null, and it is passed through as null.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.user.model.InvitationCodeInfo
import app.network.connectivity.DomainConvertible

data class InvitationCodeInfoDto(
    val code: String?,
    val coinCount: Int,
    val inviteMessage: String,
    val inviteRule: String,
) : DomainConvertible<InvitationCodeInfo> {
    override val transform: () -> InvitationCodeInfo
        get() = {
            InvitationCodeInfo(
                code = code,
                coinCount = coinCount,
                inviteMessage = inviteMessage,
                inviteRule = inviteRule
            )
        }
}
