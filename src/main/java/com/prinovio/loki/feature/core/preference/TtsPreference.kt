/*
 * Keeps the selected TTS products as one JSON string. The list is wrapped in SelectedAlarmTts on
 * save and unwrapped on read.
 */
package com.prinovio.loki.feature.core.preference

import android.content.Context
import com.google.gson.Gson
import com.prinovio.loki.domain.contents.model.TtsProduct
import e5.e_2

class TtsPreference(context: Context, private val gson: Gson) : e_2(context) {
    private var selectedTts: String? by nullableStringPref()

    /**
     * Returns null after clearSelectedTts or while nothing is stored.
     */
    fun getSelectedTts(): SelectedAlarmTts? {
        if (selectedTts == null) return null
        return gson.fromJson(selectedTts, SelectedAlarmTts::class.java)
    }

    fun saveSelectedTts(selectedData: List<TtsProduct>) {
        selectedTts = gson.toJson(SelectedAlarmTts(selectedData))
    }

    fun clearSelectedTts() {
        selectedTts = null
    }
}
