/*
 * Wraps one Asset with an id and creation and update times.
 */
package com.prinovio.loki.domain.contents.model

data class BackgroundAsset(
    val id: String,

    val createdAt: Long,
    val updatedAt: Long,
    val asset: Asset,
)
