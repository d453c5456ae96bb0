/*
 * One function object serves two roles chosen by kind: kind 0 adds one lazy grid item per grade
 * state, and kind 1 computes a vertical IntOffset. The constructors put different types into the
 * shared gradeStates and offsetSet fields, and invoke casts them back by kind. So receiver must be
 * a LazyGridScope for kind 0 and a Density for kind 1.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class GradeGridLambda private constructor(
    private val kind: Int,
    private val spacingDp: Dp,
    private val offset: Dp,
    private val gradeStates: Any,
    private val offsetSet: State<*>,
) : (Any) -> Any {

    /**
     * Kind 1 stores isHiding in gradeStates and imeLegacyPadding in offsetSet.
     */
    constructor(spacingDp: Dp, offset: Dp, isHiding: State<Boolean>, imeLegacyPadding: State<Dp>) :
        this(1, spacingDp, offset, isHiding, imeLegacyPadding)

    constructor(gradeStates: List<Any>, spacingDp: Dp, offset: Dp, offsetSet: MutableState<Boolean>) :
        this(0, spacingDp, offset, gradeStates, offsetSet)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any): Any {
        when (kind) {
            0 -> {
                val states = gradeStates as List<Any>
                val offsetSetState = offsetSet as MutableState<Boolean>
                (receiver as LazyGridScope).items(
                    items = states,
                    itemContent = { ItemContent(states, spacingDp, offset, offsetSetState, it) }
                )
                // Kind 0 works only by adding items to the grid scope, so it returns Unit to fit
                // the (Any) -> Any type.
                return Unit
            }
            else -> {
                val isHiding = gradeStates as State<Boolean>
                val imeLegacyPadding = offsetSet as State<Dp>
                // Vertical offset: hidden distance minus the legacy IME padding
                return with(receiver as Density) {
                    IntOffset(
                        0,
                        ((if (isHiding.value) spacingDp - offset else 0.dp) - imeLegacyPadding.value).roundToPx()
                    )
                }
            }
        }
    }
}
