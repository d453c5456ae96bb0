/*
 * Groups four placements from one payload: portrait, standard, sign-up zoom-in and alarm zoom-in.
 * transform converts each one into its domain PositionSetting and assembles the domain
 * PositionSettings.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.PositionSettings
import app.network.connectivity.DomainConvertible

data class PositionSettingsDto(
    val portrait: PositionSettingDto,
    val standard: PositionSettingDto,
    val signUpZoomIn: PositionSettingDto,
    val alarmZoomIn: PositionSettingDto,
) : DomainConvertible<PositionSettings> {

    override val transform: () -> PositionSettings
        get() = {
            PositionSettings(
                portrait = portrait.toDomain(),
                standard = standard.toDomain(),
                signUpZoomIn = signUpZoomIn.toDomain(),
                alarmZoomIn = alarmZoomIn.toDomain()
            )
        }
}
