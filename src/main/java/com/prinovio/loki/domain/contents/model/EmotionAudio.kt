/*
 * Links an audio URL to its duration, held as a Long with no default.
 */
package com.prinovio.loki.domain.contents.model

data class EmotionAudio(
    val audioUrl: String,
    val audioDuration: Long
)
