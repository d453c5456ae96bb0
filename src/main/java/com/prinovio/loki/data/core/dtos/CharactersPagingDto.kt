/*
 * Turns one page of characters and its pagination block into a CharactersResult, whose cursor
 * tells the caller whether there is a next page and which one it is.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.model.PageCursor
import app.network.connectivity.DomainConvertible

data class CharactersPagingDto(
    val characters: List<CharacterDto>,
    val pagination: PaginationDto
) : DomainConvertible<CharactersResult> {

    override val transform: () -> CharactersResult
        get() = {
            CharactersResult(
                pageCursor = PageCursor(
                    pagination.nextPage,
                    pagination.hasNext
                ),
                data = characters.map { it.toDomain() }
            )
        }

    override fun toDomain(): CharactersResult = transform()
}
