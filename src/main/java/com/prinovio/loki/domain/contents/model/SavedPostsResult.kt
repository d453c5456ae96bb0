package com.prinovio.loki.domain.contents.model

import com.prinovio.loki.domain.core.model.PageCursor

/**
 * Satisfies PostsResult by pairing a list of Post items with its PageCursor.
 */
data class SavedPostsResult(
    @get:JvmName("pageCursorValue") val pageCursor : PageCursor,
    @get:JvmName("dataValue") val data: List<Post>
):PostsResult {
    // PostsResult is a Java interface, so its getters are implemented as functions.
    override fun getPageCursor(): PageCursor = pageCursor

    override fun getData(): List<Post> = data
}
