/*
 * Minimal character reference: id, name and profile image URL, all required and non-null.
 */
package com.prinovio.loki.domain.contents.model

data class CharacterSimple(
    val characterId: String,
    val characterName: String,
    val profileImageUrl: String,
)
