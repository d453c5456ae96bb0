package com.prinovio.loki.domain.contents.model

import com.prinovio.loki.domain.core.model.PageCursor

/**
 * One page of posts together with its page cursor, as PostsResult requires.
 */
data class CharacterPostsResult(
    @get:JvmName("pageCursorValue") val pageCursor: PageCursor,
    @get:JvmName("dataValue") val data: List<Post>,
) : PostsResult {
    // PostsResult is a Java interface, so its getters are implemented as functions.
    override fun getPageCursor(): PageCursor = pageCursor

    override fun getData(): List<Post> = data
}
