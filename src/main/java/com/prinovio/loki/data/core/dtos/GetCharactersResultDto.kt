/*
 * Unwraps a characters response: transform's lambda maps each CharacterDto to a Character in the
 * same order, and an empty list yields an empty list.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.contents.model.Character

data class GetCharactersResultDto(
    val characters: List<CharacterDto>
) : DomainConvertible<List<Character>> {
    override val transform: () -> List<Character>
        get() = { buildCharacters(this) }
}

private fun buildCharacters(dto: GetCharactersResultDto) = dto.characters.map(CharacterDto::toDomain)
