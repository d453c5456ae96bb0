/*
 * Renders one lazy list row per index by looking up items at that index and passing its image,
 * description and check flag to showPositionedImage. The position callback is an
 * ItemPositionHandler built from selected, the item and both offsets. It is kept across
 * recompositions until one of its keys changes.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.avatar.state.ItemData
import app.chat.components.showPositionedImage

/** Lazy list item content. */
class ItemContent(
    private val items: List<ItemData>,
    private val startOffset: Float,
    private val endOffset: Float,
    private val selected: MutableState<Int>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        var bitmap = changedFlags
        // When the incoming flags leave it undecided, fills in whether scope and index changed, so
        // the skip check below covers both parameters.
        if (bitmap and 6 == 0) bitmap = bitmap or if (composer.changed(scope)) 4 else 2
        if (bitmap and 48 == 0) bitmap = bitmap or if (composer.changed(index)) 32 else 16
        if (bitmap and 147 != 146 || !composer.skipping) {
            // An index outside items throws IndexOutOfBoundsException.
            val item = items[index]
            composer.startReplaceableGroup(55445341)
            val text = item.imageRes
            composer.startReplaceableGroup(-1383677588)
            // The item and both offsets are the keys, but selected is not. A handler therefore
            // keeps the selected state it was built with until a key changes.
            val changed =
                composer.changed(item) or
                    composer.changed(startOffset) or
                    composer.changed(endOffset)
            var function1 = composer.rememberedValue()
            if (changed || function1 == Composer.Empty) {
                function1 = ItemPositionHandler(selected, item, startOffset, endOffset)
                composer.updateRememberedValue(function1)
            }
            @Suppress("UNCHECKED_CAST")
            val onPositioned = function1 as (Any?) -> Unit
            composer.endReplaceableGroup()
            showPositionedImage(
                text,
                item.descriptionRes,
                item.showCheck,
                onPositioned,
                composer,
                0,
            )
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
