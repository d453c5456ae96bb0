/*
 * Pairs one page of episodes with the cursor used for paging.
 */
package com.prinovio.loki.domain.contents.model

import com.prinovio.loki.domain.core.model.PageCursor

data class EpisodesResult(
    val pageCursor: PageCursor,
    val data: List<Episode>,
)
