/*
 * The per-user state that Character reads battery, followed and rapport from.
 */
package com.prinovio.loki.domain.contents.model

data class CharacterInteractionWithMe(
    val battery: Int,
    val followed: Boolean,
    val rapport: Rapport?,
)
