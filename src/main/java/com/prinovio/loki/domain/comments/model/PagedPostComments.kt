/*
 * Holds one page of post comments together with its PageCursor.
 */
package com.prinovio.loki.domain.comments.model

import com.prinovio.loki.domain.core.model.PageCursor

data class PagedPostComments(
    val postComments: ArrayList<PostComment>,
    val pageCursor: PageCursor
)
