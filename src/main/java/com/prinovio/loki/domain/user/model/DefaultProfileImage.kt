/*
 * Describes an image by thumbnail and medium URLs plus integer width and height.
 */
package com.prinovio.loki.domain.user.model

data class DefaultProfileImage(
    val thumbnailUrl: String,
    val mediumUrl: String,
    val width: Int,
    val height: Int
)
