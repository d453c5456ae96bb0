/*
 * Chat entry carrying an image Asset plus creation and update times.
 */
package com.prinovio.loki.domain.chat.model

import com.prinovio.loki.domain.contents.model.Asset

data class ImageChat(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val image: Asset
)
