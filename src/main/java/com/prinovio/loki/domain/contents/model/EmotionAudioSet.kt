/*
 * Groups EmotionAudio entries under one emotion string; the list has no default and may be empty.
 */
package com.prinovio.loki.domain.contents.model

data class EmotionAudioSet(
    val emotion: String,
    val audios: List<EmotionAudio>
)
