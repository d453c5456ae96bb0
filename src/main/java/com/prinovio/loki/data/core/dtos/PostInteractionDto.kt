/*
 * Carries the like and bookmark flags that PostDto copies into Post.
 */
package com.prinovio.loki.data.core.dtos

data class PostInteractionDto(
    val postLiked: Boolean,
    val bookMarked: Boolean
)
