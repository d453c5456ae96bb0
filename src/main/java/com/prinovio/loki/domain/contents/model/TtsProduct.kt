/*
 * Describes a purchasable TTS item with its coin price, ownership and selection state, unselected
 * by default.
 */
package com.prinovio.loki.domain.contents.model

data class TtsProduct(
    val id: String,
    val fileName: String,
    val title: String,
    val emotion: String,
    val coin: Int,
    val isOwned: Boolean,
    val isSelected: Boolean = false,
)
