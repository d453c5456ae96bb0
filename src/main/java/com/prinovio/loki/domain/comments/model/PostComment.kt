/*
 * Comment on a post, where replies nest further PostComment values. The parentId, mention, replies
 * and translatedText fields may be null.
 */
package com.prinovio.loki.domain.comments.model

data class PostComment(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val text: String,
    val repliesCount: Int,
    val parentId: String?,
    val mention: Commenter?,
    val commenter: Commenter,
    val replies: ArrayList<PostComment>?,
    val liked: Boolean,
    val likeCount: Int,
    val translatedText: String?
)
