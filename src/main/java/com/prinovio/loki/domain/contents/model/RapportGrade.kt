/*
 * Pairs a Rapport grade with optional score bounds and two optional image strings.
 */
package com.prinovio.loki.domain.contents.model

data class RapportGrade(
    val grade: Rapport.Grade,
    val minScore: Int?,
    val maxScore: Int?,
    val gradeImage: String?,
    val gradeImageHeart: String?,
)
