/*
 * Wraps the single mileage count from a payload into a GachaMileage domain value, unchanged.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.gacha.model.GachaMileage
import app.network.connectivity.DomainConvertible

data class MileageDto(
    val mileage: Int
) : DomainConvertible<GachaMileage> {

    override val transform: () -> GachaMileage
        get() = { GachaMileage(mileage) }
}
