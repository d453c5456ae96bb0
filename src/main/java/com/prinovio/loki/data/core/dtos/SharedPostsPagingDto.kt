/*
 * Turns one page of shared posts and its pagination block into a SharedPostsPagingResult that
 * pairs a PageCursor with the converted posts.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.core.model.PageCursor
import app.network.connectivity.DomainConvertible

public data class SharedPostsPagingDto(
    private val posts: List<PostDto>,
    private val pagination: PaginationDto,
) : DomainConvertible<SharedPostsPagingResult> {
    override fun toDomain(): SharedPostsPagingResult = transform()

    override val transform: () -> SharedPostsPagingResult
        get() = {
            SharedPostsPagingResult(
                PageCursor(
                    pagination.nextPage,
                    pagination.hasNext,
                ),
                posts.map { it.toDomain() as Post },
            )
        }
}
