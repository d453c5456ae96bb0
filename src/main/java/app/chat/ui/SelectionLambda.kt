/*
 * Either reports its index to a callback or says whether its index is the current page. Kinds 0 to
 * 2 call target with index and return Unit; the MutableIntState constructor sets kind 3, which
 * returns a Boolean.
 */
package app.chat.ui

import androidx.compose.runtime.MutableIntState

class SelectionLambda private constructor(
    private val kind: Int,
    private val target: Any,
    private val index: Int,
) : () -> Any {
    /**
     * Only kinds 0, 1 and 2 make invoke call target; any other value goes to the page check, which
     * casts target to MutableIntState.
     */
    constructor(index: Int, kind: Int, target: (Int) -> Unit) : this(kind, target, index)

    constructor(index: Int, currentPage: MutableIntState) : this(3, currentPage, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> (target as (Int) -> Unit)(index)
            1 -> (target as (Int) -> Unit)(index)
            2 -> (target as (Int) -> Unit)(index)
            else -> {
                // Whether this index is the current page
                val page = target as MutableIntState
                index == page.intValue
            }
        }
    }
}
