/*
 * Keeps one scheduled AlarmData as a JSON string, plus the character language and a TTS-arrived
 * flag. Saving replaces the earlier alarm.
 */
package com.prinovio.loki.feature.core.preference

import android.content.Context
import com.google.gson.Gson
import e5.e_2

class AlarmPreference(context: Context): e_2(context) {

    private val gson = Gson()

    private var scheduledAlarmCache: String? by nullableStringPref()
    private var currentCharacterLanguage: String? by nullableStringPref()
    var isAlarmTtsArrived: Boolean by booleanPref(false)
    val isAlarmCacheEmpty: Boolean get() = scheduledAlarmCache == null

    fun saveAlarm(alarmData: AlarmData) {
        // Only one alarm is kept. Each save overwrites the previous JSON.
        scheduledAlarmCache = gson.toJson(alarmData)
    }

    /**
     * Returns null while no JSON is cached. Otherwise it rebuilds AlarmData from the saved string.
     */
    fun getAlarm(): AlarmData? {
        if (scheduledAlarmCache == null) return null
        return gson.fromJson(scheduledAlarmCache, AlarmData::class.java)
    }

    fun clearAlarm() {
        scheduledAlarmCache = null
    }

    fun saveCharacterLanguage(locale: String) {
        currentCharacterLanguage = locale
    }

    fun getCharacterLanguage(): String? {
        return currentCharacterLanguage
    }
}
