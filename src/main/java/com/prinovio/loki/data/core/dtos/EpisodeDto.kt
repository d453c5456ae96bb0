package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.contents.model.Episode

data class EpisodeDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String,
    val description: String,
    val locales: List<String>,
    val url: String? = null,
    val file: FileDto? = null,
    val character: CharacterDto,
    val stage: Int? = null,
    val seen: Boolean = false
) : DomainConvertible<Episode> {
    /**
     * Declared with a getter, so each read of transform builds a new lambda, and no mapping runs
     * until that lambda is called.
     */
    override val transform: () -> Episode
        get() = {
            Episode(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                title = title,
                description = description,
                locales = locales,
                url = url ?: "",
                file = file?.toDomain(),
                character = character.toDomain(),
                stage = stage ?: 0,
                seen = seen
            )
        }
}
