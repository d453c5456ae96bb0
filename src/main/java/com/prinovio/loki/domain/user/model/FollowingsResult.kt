package com.prinovio.loki.domain.user.model

import com.prinovio.loki.domain.core.model.PageCursor

/**
 * One page of the characters that the user follows.
 */
data class FollowingsResult(
    val pageCursor: PageCursor,
    val data: List<CharacterFollowing>
)
