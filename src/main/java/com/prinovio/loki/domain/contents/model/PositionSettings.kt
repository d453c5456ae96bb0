/*
 * Groups four placements, one for each named context, under the same two serialization schemes as
 * a single placement.
 */
package com.prinovio.loki.domain.contents.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class PositionSettings(
    val portrait: PositionSetting,
    val standard: PositionSetting,
    val signUpZoomIn: PositionSetting,
    val alarmZoomIn: PositionSetting,
) : JavaSerializable {

    companion object {

        /**
         * The positional arguments follow the field order, and every context gets the identity
         * placement.
         */
        val Default = PositionSettings(
            PositionSetting.Default,
            PositionSetting.Default,
            PositionSetting.Default,
            PositionSetting.Default,
        )
    }
}
