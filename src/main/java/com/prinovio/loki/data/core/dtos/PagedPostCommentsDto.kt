/*
 * Converts a page of post comments into PagedPostComments, pairing the pagination's domain cursor
 * with the converted comments.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.comments.model.PagedPostComments

class PagedPostCommentsDto(
    private val postComments: List<PostCommentDto>,
    private val pagination: PaginationDto
) : DomainConvertible<PagedPostComments> {

    /**
     * The converted comments are copied into a new ArrayList and keep their source order.
     */
    override val transform: () -> PagedPostComments
        get() = {
            PagedPostComments(
                pageCursor = pagination.toDomain(),
                postComments = ArrayList(postComments.map {
                    it.toDomain()
                })
            )
        }

}
