/*
 * Holds a medium URL and byte size, with optional preview URL and filename.
 */
package com.prinovio.loki.domain.contents.model

data class AudioMediumContent(
    val mediumUrl: String,
    val previewUrl: String? = null,
    val filename: String? = null,
    val byteSize: Long,
)
