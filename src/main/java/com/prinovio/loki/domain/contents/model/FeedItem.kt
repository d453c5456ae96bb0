/*
 * A feed entry is one of exactly two kinds: a post or a promotion.
 */
package com.prinovio.loki.domain.contents.model

sealed interface FeedItem {
    data class FeedPost(val post: Post) : FeedItem
    data class FeedPromotion(val promotion: Promotion) : FeedItem
}
