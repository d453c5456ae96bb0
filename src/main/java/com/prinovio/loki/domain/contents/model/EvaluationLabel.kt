/*
 * Holds one evaluation label as an id with its text.
 */
package com.prinovio.loki.domain.contents.model

data class EvaluationLabel(
    val id: String,
    val label: String,
)
