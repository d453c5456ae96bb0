/*
 * Carries the electric-reward response. The ids, timestamps and electric counts are held but not
 * used, and conversion always yields the ElectricRewardPosted singleton.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.monetize.model.AdMobCompleteResult

internal data class AdMobElectricResultDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val characterId: Int,
    val prevElectric: Int,
    val currentElectric: Int,
    val variantElectric: Int,
    val chatRoomId: Int
) : DomainConvertible<AdMobCompleteResult> {
    override val transform: () -> AdMobCompleteResult
        get() = { AdMobCompleteResult.ElectricRewardPosted.INSTANCE }
}
