/*
 * Carries the daily-reward response. Conversion ignores code, type, message and title and always
 * yields the UserDailyRewardPosted singleton.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.monetize.model.AdMobCompleteResult

internal data class AdMobDailyRewardResultDto(
    val code: Int,
    val type: DefaultDto.ResponseType = DefaultDto.ResponseType.SUCCESS,
    val message: String? = null,
    val title: String? = null,
) : DomainConvertible<AdMobCompleteResult> {
    /**
     * The getter builds a new lambda on each access.
     */
    override val transform: () -> AdMobCompleteResult
        get() = { AdMobCompleteResult.UserDailyRewardPosted.INSTANCE }
}
