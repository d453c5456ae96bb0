/*
 * Copies a charged-electric record field for field into the domain ChargedElectric, with no
 * renaming, defaults or checks.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.monetize.model.ChargedElectric
import app.network.connectivity.DomainConvertible

data class ChargedElectricDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val characterId: String,
    val prevElectric: Int,
    val currentElectric: Int,
    val variantElectric: Int,
    val chatRoomId: String
) : DomainConvertible<ChargedElectric> {
    override val transform: () -> ChargedElectric
        get() = {
            ChargedElectric(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                characterId = characterId,
                prevElectric = prevElectric,
                currentElectric = currentElectric,
                variantElectric = variantElectric,
                chatRoomId = chatRoomId
            )
        }

    override fun toDomain(): ChargedElectric = transform()
}
