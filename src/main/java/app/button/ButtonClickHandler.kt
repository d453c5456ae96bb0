/*
 * Runs one of several click behaviours chosen by n, each combining the nullable onClick callback
 * with the shared expanded flag; every behaviour returns Unit except behaviour 5, which returns a
 * Float.
 */
package app.button

import androidx.compose.runtime.MutableState
import kotlin.Unit

class ButtonClickHandler(
    private val n: Int,
    private val onClick: (() -> Any?)?,
    private val expanded: MutableState<Boolean>
) : Function0<Any> {
    /** The same handler with the behaviour's number last, as the ellipsis text (EllipsisBoxContent) makes it. */
    constructor(onClick: (() -> Any?)?, expanded: MutableState<Boolean>, n: Int) : this(n, onClick, expanded)

    override fun invoke(): Any {
        return when (this.n) {
            // Calls onClick before collapsing, and onClick must be non-null here or the !! throws.
            0 -> {
                onClick!!.invoke()
                expanded.value = false
                Unit
            }

            // Collapses first, then calls onClick only if it is present; any n outside 0..5 does
            // the same.
            1 -> {
                expanded.value = false
                onClick?.invoke()
                Unit
            }

            // Calls onClick only while collapsed, whereas behaviours 3 and 4 call it only while
            // expanded.
            2 -> {
                if (!expanded.value) {
                    onClick!!.invoke()
                }
                Unit
            }

            3 -> {
                if (expanded.value) {
                    onClick!!.invoke()
                }
                Unit
            }

            4 -> {
                if (expanded.value) {
                    onClick!!.invoke()
                }
                Unit
            }

            // Returns 1.0 when expanded, and otherwise scales onClick's numeric result, so a
            // result of 0.5 gives 0.5 * 0.9 + 0.25 = 0.7.
            5 -> {
                if (expanded.value) {
                    1.0f
                } else (onClick!!.invoke() as Number).toFloat() * 0.9f / 1.0f + 0.25f
            }

            else -> {
                expanded.value = false
                onClick?.invoke()
                Unit
            }
        }
    }
}
