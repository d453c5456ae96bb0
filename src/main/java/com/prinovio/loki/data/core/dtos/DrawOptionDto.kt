/*
 * Describes a draw option received as JSON and turns it into a MisaTraOption through transform,
 * copying id, title, price and count, passing a null subtitle through, and translating optionType
 * into the domain enum.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.gacha.model.MisaTraOption

data class DrawOptionDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String,
    val subtitle: String?,
    val price: Int,
    val count: Int,
    val optionType: OptionType
) : DomainConvertible<MisaTraOption> {
    /**
     * createdAt and updatedAt are read from the JSON but are not passed to MisaTraOption.
     */
    override val transform: () -> MisaTraOption
        get() = {
            MisaTraOption(
                id = id,
                title = title,
                subtitle = subtitle,
                price = price,
                count = count,
                type = when (optionType) {
                    // Each DTO option type has one domain constant, and the when lists both, so no
                    // else branch is needed.
                    OptionType.PAID -> MisaTraOption.OptionType.PAID
                    OptionType.FREE -> MisaTraOption.OptionType.FREE
                }
            )
        }

    /**
     * Gson reads the JSON strings "paid" and "free" into these constants.
     */
    enum class OptionType {
        @SerializedName("paid") PAID,
        @SerializedName("free") FREE
    }
}
