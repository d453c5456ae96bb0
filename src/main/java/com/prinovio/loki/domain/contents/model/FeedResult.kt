/*
 * Pairs one page of feed items with the cursor used for paging.
 */
package com.prinovio.loki.domain.contents.model

import com.prinovio.loki.domain.core.model.PageCursor

data class FeedResult(
    val pageCursor: PageCursor,
    val data: List<FeedItem>,
)
