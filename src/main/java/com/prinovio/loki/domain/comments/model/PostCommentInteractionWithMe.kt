/*
 * Holds a single flag: whether the post comment is liked.
 */
package com.prinovio.loki.domain.comments.model

data class PostCommentInteractionWithMe(
    val postCommentLiked: Boolean
)
