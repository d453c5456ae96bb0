/*
 * Holds one rapport change, with the previous and current grade, both scores and the variation,
 * and copies it field for field into the domain Rapport through DomainConvertible.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.Rapport
import app.network.connectivity.DomainConvertible

data class RapportDto(
    val previousGrade: Rapport.Grade,
    val currentGrade: Rapport.Grade,
    val previousScore: Int,
    val currentScore: Int,
    val scoreVariation: Int
) : DomainConvertible<Rapport> {
    override fun toDomain(): Rapport = transform()

    override val transform: () -> Rapport
        get() = {
            with(this) {
                // scoreVariation is passed through as received and is not recomputed from the two
                // scores.
                Rapport(
                    previousGrade = previousGrade,
                    currentGrade = currentGrade,
                    previousScore = previousScore,
                    currentScore = currentScore,
                    scoreVariation = scoreVariation
                )
            }
        }
}
