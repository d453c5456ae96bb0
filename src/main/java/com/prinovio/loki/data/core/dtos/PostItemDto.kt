/*
 * Wraps a nullable post and promotion, and each getter throws NullPointerException when its field
 * is null.
 */
package com.prinovio.loki.data.core.dtos

data class PostItemDto(
    val post: PostDto?,
    val promotion: PromotionDto?
) {

    val postDto: PostDto
        get() = post!!

    val promotionDto: PromotionDto
        get() = promotion!!
}
