/*
 * Pairs a tag's name with its text color, both kept as plain strings.
 */
package com.prinovio.loki.domain.contents.model

data class CharacterSampleTag(
    val tagName: String,
    val textColor: String,
)
