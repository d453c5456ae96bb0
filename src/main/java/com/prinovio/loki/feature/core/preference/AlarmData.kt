/*
 * Alarm record that Gson stores: a character, its alarm times and whether it already fired.
 */
package com.prinovio.loki.feature.core.preference

import androidx.annotation.Keep

@Keep
data class AlarmData(
    val alarmCharacterId: String,
    val alarmCharacterName: String,
    val alarmTimes: List<AlarmTime>,
    val triggeredOnce: Boolean
)
