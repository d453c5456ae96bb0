/*
 * Episode title, description, optional mediumUrl and seen flag; no field has a default.
 */
package com.prinovio.loki.domain.contents.model

data class DisplayEpisode(
    val title: String,
    val description: String,
    val mediumUrl: String?,
    val seen: Boolean,
)
