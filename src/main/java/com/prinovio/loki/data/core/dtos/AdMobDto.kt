/*
 * Turns the ad status response into a Completion: watchability becomes success, and the remaining
 * time string is passed on unchanged as the message.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.core.Completion

internal data class AdMobDto(
    val isWatchable: Boolean,
    val remainingTime: String
) : DomainConvertible<Completion> {
    override val transform: () -> Completion
        get() = {
            Completion(
                success = isWatchable,
                message = remainingTime
            )
        }
}
