package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.CharacterInteractionWithMe
import app.network.connectivity.DomainConvertible

data class CharacterInteractionDto(
    val battery: Int,
    val followed: Boolean,
    val rapport: RapportDto?,
) : DomainConvertible<CharacterInteractionWithMe> {
    /**
     * A null rapport stays null in the result instead of being converted.
     */
    override fun toDomain(): CharacterInteractionWithMe {
        return transform()
    }

    // Builds the domain interaction state from this DTO
    override val transform: () -> CharacterInteractionWithMe
        get() = {
            val battery = this.battery
            val followed = this.followed
            val rapport = this.rapport?.toDomain()

            CharacterInteractionWithMe(
                battery = battery,
                followed = followed,
                rapport = rapport,
            )
        }
}
