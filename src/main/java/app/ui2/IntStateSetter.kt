package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

/**
 * Writes an int derived from the argument into [lineCountState].
 */
class IntStateSetter(
    private val kind: Int,
    private val lineCountState: MutableIntState,
) : (Any?) -> Any? {

    /**
     * Kinds 0 and 1 behave identically. Kind 3 and all other kinds require an Int argument, and
     * anything else throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> {
                // onTextLayout: set int state from the line count
                val result = p1 as TextLayoutResult
                lineCountState.intValue = result.lineCount
            }
            2 -> {
                // onSizeChanged: set int state from the height
                val size = p1 as IntSize
                // For kind 2 the stored value is a pixel height, not a line count.
                lineCountState.intValue = size.height
            }
            3 -> {
                // selected gacha type: set int state from Int argument
                lineCountState.intValue = p1 as Int
            }
            else -> {
                // selected index: set int state from Int argument
                lineCountState.intValue = p1 as Int
            }
        }
        return Unit
    }
}
