/*
 * Authored, titled text; images and videos default to null rather than to an empty list.
 */
package com.prinovio.loki.domain.contents.model

data class Content(
    val id: String,
    val author: String,
    val title: String,
    val content: String,
    val images: List<Image>? = null,
    val videos: List<Video>? = null,
)
