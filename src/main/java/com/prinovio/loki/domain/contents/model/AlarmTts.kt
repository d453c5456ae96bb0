/*
 * Holds an id and emotion string together with its ttsAudio Asset.
 */
package com.prinovio.loki.domain.contents.model

data class AlarmTts(
    val id: String,
    val emotion: String,
    val ttsAudio: Asset,
)
