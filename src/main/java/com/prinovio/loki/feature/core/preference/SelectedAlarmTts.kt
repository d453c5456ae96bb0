/*
 * Wraps the selected TtsProduct list as one object for Gson.
 */
package com.prinovio.loki.feature.core.preference

import androidx.annotation.Keep
import com.prinovio.loki.domain.contents.model.TtsProduct

@Keep
data class SelectedAlarmTts(
    val data: List<TtsProduct>
)
