package com.prinovio.loki.domain.contents.model

import com.prinovio.loki.domain.core.model.PageCursor

/**
 * One page of posts together with its page cursor, as PostsResult requires.
 */
data class CharacterPostsResult(
    override val pageCursor: PageCursor,
    override val data: List<Post>,
) : PostsResult
