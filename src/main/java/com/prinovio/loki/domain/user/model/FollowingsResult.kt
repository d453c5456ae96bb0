package com.prinovio.loki.domain.user.model

import com.prinovio.loki.domain.core.model.PageCursor

/**
 * The list is a mutable ArrayList, so holders can change its contents.
 */
data class FollowingsResult(
    val pageCursor: PageCursor,
    val data: ArrayList<Followings>
)
