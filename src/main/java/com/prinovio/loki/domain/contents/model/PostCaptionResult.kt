package com.prinovio.loki.domain.contents.model

/**
 * The chat room that a post's caption was sent to.
 */
data class PostCaptionResult(
    val chatRoomId: String,
)
