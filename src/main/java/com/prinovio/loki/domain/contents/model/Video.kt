/*
 * Wraps a video's location string as a single-field value type.
 */
package com.prinovio.loki.domain.contents.model

data class Video(val uri: String)
