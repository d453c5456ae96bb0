/*
 * Holds one character's display data; characterId may be null, the three counts default to zero,
 * and each tag carries its own text color.
 */
package com.prinovio.loki.domain.contents.model

data class CharacterSample(
    val id: String,
    val characterId: String? = null,
    val name: String,
    val followsCount: Int = 0,
    val likesCount: Int = 0,
    val postsCount: Int = 0,
    val backgroundColor: String,
    val backgroundImageUrl: String,
    val rapportGradeImageUrl: String,
    val tags: List<CharacterSampleTag>,
)
