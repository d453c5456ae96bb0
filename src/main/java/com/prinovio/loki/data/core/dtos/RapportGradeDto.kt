/*
 * Describes one rapport grade band, with its score bounds and optional images, and copies it field
 * for field into the domain RapportGrade through DomainConvertible.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.Rapport
import com.prinovio.loki.domain.contents.model.RapportGrade
import app.network.connectivity.DomainConvertible

data class RapportGradeDto(
    val grade: Rapport.Grade,
    val minScore: Int,
    val maxScore: Int,
    val gradeImage: String?,
    val gradeImageHeart: String?
) : DomainConvertible<RapportGrade> {
    override fun toDomain(): RapportGrade = transform()

    override val transform: () -> RapportGrade
        get() = {
            with(this) {
                // The bounds are copied without any check that minScore is at most maxScore, and
                // null image strings stay null.
                RapportGrade(
                    grade = grade,
                    minScore = minScore,
                    maxScore = maxScore,
                    gradeImage = gradeImage,
                    gradeImageHeart = gradeImageHeart
                )
            }
        }
}
