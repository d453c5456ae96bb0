/*
 * Converts a saved-posts page into SavedPostsResult, turning pagination into a PageCursor and
 * mapping each PostDto to a Post while keeping list order.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.core.model.PageCursor
import app.network.connectivity.DomainConvertible

data class BookmarkedPostsDto(
    val posts: List<PostDto>,
    val pagination: PaginationDto,
) : DomainConvertible<SavedPostsResult> {
    override val transform get() = {
        SavedPostsResult(
            pageCursor = (pagination.toDomain() as PageCursor),
            data = posts.map { (it.toDomain() as Post) },
        )
    }
}
