/*
 * One electric charge record for a character in a chat room, with previous, current and change
 * amounts.
 */
package com.prinovio.loki.domain.monetize.model

data class ChargedElectric(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val characterId: String,
    val prevElectric: Int,
    val currentElectric: Int,
    val variantElectric: Int,
    val chatRoomId: String,
)
