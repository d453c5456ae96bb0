/*
 * Holds one placement: offsets x and y, a scale factor, and a center point. transform copies all
 * five floats into a domain PositionSetting.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.PositionSetting
import app.network.connectivity.DomainConvertible

data class PositionSettingDto(
    val x: Float,
    val y: Float,
    val scale: Float,
    val centerX: Float,
    val centerY: Float,
) : DomainConvertible<PositionSetting> {

    /**
     * The getter returns a fresh lambda on each access. That lambda reads the current field values
     * when it is called.
     */
    override val transform: () -> PositionSetting
        get() = {
            PositionSetting(
                x = x,
                y = y,
                scale = scale,
                centerX = centerX,
                centerY = centerY,
            )
        }
}
