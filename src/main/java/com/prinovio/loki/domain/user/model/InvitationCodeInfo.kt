/*
 * Bundles a nullable code, a coin count, and invite message and rule texts.
 */
package com.prinovio.loki.domain.user.model

data class InvitationCodeInfo (
    val code: String?,
    val coinCount: Int,
    val inviteMessage: String,
    val inviteRule: String
)
