/*
 * Holds a title, message and thumbnail alongside one episode's id, title, number and description,
 * with no domain conversion.
 */
package com.prinovio.loki.data.core.dtos

data class EpisodePopUpDto(
    val title: String,
    val message: String,
    val thumbnail: String,
    val episodeId: String,
    val episodeTitle: String,
    val episodeNumber: Int,
    val episodeDescription: String
)
