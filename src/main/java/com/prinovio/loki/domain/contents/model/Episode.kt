/*
 * Holds one episode's fields and derives from them the smaller model used to display it.
 */
package com.prinovio.loki.domain.contents.model

data class Episode(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String,
    val description: String,
    val locales: List<String>,
    val url: String,
    val file: AvatarEmotion.File?,
    val character: Character,
    val stage: Int,
    val seen: Boolean,
) {
    /**
     * Built anew on each read, and its third argument is null whenever file is null.
     */
    val displayEpisode: DisplayEpisode
        get() = DisplayEpisode(
            title = title,
            description = description,
            file?.mediumUrl,
            seen = seen,
        )
}
