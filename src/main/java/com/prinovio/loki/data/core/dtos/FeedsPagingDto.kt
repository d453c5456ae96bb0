/*
 * Converts one page of feed entries into a domain FeedResult. The page cursor comes from the
 * pagination block, and each entry becomes either a FeedPost or a FeedPromotion, keeping the
 * incoming order.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.contents.model.FeedItem
import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.core.model.PageCursor

data class FeedsPagingDto(
    val feed: List<PostItemDto>,
    val pagination: PaginationDto
) : DomainConvertible<FeedResult> {
    override val transform: () -> FeedResult
        get() = {
            FeedResult(
                pageCursor = PageCursor(pagination.nextPage, pagination.hasNext),
                data = feed.map {
                    // A non-null post selects the post branch, which converts postDto. Every other
                    // entry is converted through promotionDto as a promotion.
                    if (it.post != null) {
                        FeedItem.FeedPost(post = it.postDto.toDomain())
                    } else {
                        FeedItem.FeedPromotion(promotion = it.promotionDto.toDomain())
                    }
                }
            )
        }
}
