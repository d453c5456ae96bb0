/*
 * Holds a medium's URL, content type, dimensions and preview URL, with no conversion.
 */
package com.prinovio.loki.data.core.dtos

data class NotifiableMediumDto(
    val mediumUrl: String,
    val contentType: String,
    val width: Int,
    val height: Int,
    val previewUrl: String,
)
