/*
 * Holds two URLs for one image: the image and its thumbnail.
 */
package com.prinovio.loki.domain.contents.model

data class Image(
    val imageUrl: String,
    val thumbnailUrl: String,
)
