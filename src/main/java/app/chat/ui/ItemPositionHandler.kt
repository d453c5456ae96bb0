package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.avatar.state.ItemData

/**
 * Told where [item] was laid out: once its left edge lies between [startOffset] and [endOffset]
 * (px, in the root), [selected] becomes the item's id.
 */
class ItemPositionHandler(
    private val selected: MutableState<Int>,
    private val item: ItemData,
    private val startOffset: Float,
    private val endOffset: Float,
) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        val x = (coordinates as LayoutCoordinates).positionInRoot().x
        if (x in startOffset..endOffset) {
            selected.value = item.id
        }
    }
}
