package app.product.ui

import B.E_2
import com.prinovio.loki.domain.contents.model.CharacterSimple

suspend inline fun characterLookup(
    characters: List<CharacterSimple>,
    title: E_2,
    characterId: String
) {
    // Throws NoSuchElementException when no character has this id.
    val target = characters.first { it.characterId == characterId }
    val index = characters.indexOf(target)
    title.f(index, 0)
}
