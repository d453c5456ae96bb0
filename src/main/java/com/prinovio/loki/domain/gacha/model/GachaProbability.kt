/*
 * Holds one item's grade and drop chance, with the percentage stored as a String, not a number.
 */
package com.prinovio.loki.domain.gacha.model

data class GachaProbability(
    val id: String,
    val grade: Int,
    val itemName: String,
    val percentage: String
)
