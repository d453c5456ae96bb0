/*
 * An electric item with its title, gem amount and creation and update timestamps.
 */
package com.prinovio.loki.domain.monetize.model

data class Electric(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String,
    val gem: Int,
)
