package com.prinovio.loki.domain.contents.model

import com.prinovio.loki.domain.core.model.PageCursor

/**
 * Satisfies PostsResult by pairing a list of Post items with its PageCursor.
 */
data class SavedPostsResult(
    override val pageCursor : PageCursor,
    override val data: List<Post>
):PostsResult
