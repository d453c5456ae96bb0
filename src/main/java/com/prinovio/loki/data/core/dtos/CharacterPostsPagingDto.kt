/*
 * Turns one page of character posts from the network shape into the domain result, converting each
 * post and building the next-page cursor from the pagination block.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.CharacterPostsResult
import com.prinovio.loki.domain.core.model.PageCursor
import app.network.connectivity.DomainConvertible

data class CharacterPostsPagingDto(
    val posts: List<PostDto>,
    val pagination: PaginationDto
) : DomainConvertible<CharacterPostsResult>{
    /**
     * The getter returns a new lambda on each read, and nothing is converted until that lambda is
     * invoked.
     */
    override val transform: () -> CharacterPostsResult get() = {
        CharacterPostsResult(
            pageCursor = PageCursor(
                pagination.nextPage,
                pagination.hasNext
            ),
            data = posts.map {
                it.toDomain()
            }
        )
    }
}
