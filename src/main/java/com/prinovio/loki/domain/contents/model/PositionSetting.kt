/*
 * Describes one placement as an offset, a scale and a center point, serializable with both
 * kotlinx.serialization and Java serialization.
 */
package com.prinovio.loki.domain.contents.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class PositionSetting(
    val x: Float,
    val y: Float,
    val scale: Float,
    val centerX: Float,
    val centerY: Float,
) : JavaSerializable {

    companion object {
        /**
         * Identity placement: zero offset, scale 1 and the center at the origin.
         */
        val Default = PositionSetting(x = 0f, y = 0f, scale = 1f, centerX = 0f, centerY = 0f)
    }
}
