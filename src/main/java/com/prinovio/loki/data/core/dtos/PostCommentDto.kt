package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.comments.model.PostComment
import com.prinovio.loki.domain.comments.model.PostCommentInteractionWithMe
import app.network.connectivity.DomainConvertible

/**
 * A null mention or replies list stays null rather than becoming empty. Replies are collected into
 * a new ArrayList. Of the interaction object, only postCommentLiked is carried over.
 */
data class PostCommentDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val text: String,
    val repliesCount: Int,
    val parentId: String?,
    val mention: CommenterDto?,
    val commenter: CommenterDto,
    val replies: List<PostCommentDto>?,
    val postCommentInteractionWithMe: PostCommentInteractionWithMe,
    val postCommentLikesCount: Int,
    val translatedText: String?,
) : DomainConvertible<PostComment> {

    // A fresh mapping lambda is built on each access
    override val transform: () -> PostComment
        get() = {
            PostComment(
                id,
                createdAt,
                updatedAt,
                text,
                repliesCount,
                parentId,
                mention?.toDomain(),
                commenter.toDomain(),
                replies?.mapTo(ArrayList()) { it.toDomain() },
                postCommentInteractionWithMe.postCommentLiked,
                postCommentLikesCount,
                translatedText
            )
        }
}
