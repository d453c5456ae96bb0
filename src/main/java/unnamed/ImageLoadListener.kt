/*
 * Callback with two modes: it forwards a loaded Drawable to onLoaded only while cornersState
 * equals previousState, or it passes 1.1f to i and k on a GraphicsLayerScope when listState.h()
 * plus cornersState equals previousState.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import B.h
import n0.i
import n0.k

// Drawable callback for the current page, or enlargement of the selected list item, chosen by case
@Suppress("UNCHECKED_CAST")
class ImageLoadListener private constructor(
    private val case: Int,
    val cornersState: Int,
    val previousState: Int,
    val onLoaded: Any?,
) : (Any?) -> Unit {

    constructor(
        cornersState: Int,
        previousState: Int,
        onLoaded: ((Drawable) -> Unit)?,
    ) : this(0, cornersState, previousState, onLoaded)

    constructor(
        onLoaded: LazyListState,
        cornersState: Int,
        previousState: Int,
    ) : this(1, cornersState, previousState, onLoaded)

    override fun invoke(p1: Any?) {
        when (case) {
            0 -> {
                val resource = p1 as Drawable
                // When the two values differ the drawable is dropped; a null onLoaded also does
                // nothing.
                if (cornersState == previousState) {
                    (onLoaded as ((Drawable) -> Unit)?)?.invoke(resource)
                }
            }
            else -> {
                val receiver = p1 as GraphicsLayerScope
                val listState = onLoaded as LazyListState
                // For example h() of 2 with cornersState 1 matches previousState 3; any other sum
                // leaves the layer untouched.
                if (listState.h() + cornersState == previousState) {
                    receiver.i(1.1f)
                    receiver.k(1.1f)
                }
            }
        }
    }
}
