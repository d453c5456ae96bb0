/*
 * Wraps one Asset with its own id and creation and update timestamps.
 */
package com.prinovio.loki.domain.contents.model

data class NestedAsset(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val asset: Asset
)
