/*
 * Wraps a single episode and converts to just that episode's id, dropping every other field.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible

data class EpisodeResultDto(
    val episode: EpisodeDto
) : DomainConvertible<String> {
    override val transform: () -> String
        get() = { episode.id }
}
