/*
 * Scrolls the lazy list to the first character whose id matches, with zero offset, and throws when
 * none matches.
 */
package app.product.ui

import androidx.compose.foundation.lazy.LazyListState as E_2
import com.prinovio.loki.domain.contents.model.CharacterSimple

suspend inline fun characterLookup(
    characters: List<CharacterSimple>,
    title: E_2,
    characterId: String
) {
    val target = characters.first { it.characterId == characterId }
    val index = characters.indexOf(target)
    title.scrollToItem(index, 0)
}
