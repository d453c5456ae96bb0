/*
 * Carries a success flag together with a text message.
 */
package com.prinovio.loki.domain.user.model

data class ChangeableState(
    val success: Boolean,
    val message: String
)
