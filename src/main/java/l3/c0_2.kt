package l3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable

/** foundation's ScrollKt under the short names that the decompiled code calls (R8 put it in this package). */
object c0_2 {
    /** rememberScrollState(initial), run with the given composer; mask bit 0 leaves initial at 0. */
    @JvmStatic
    fun m(initial: Int, composer: Composer, mask: Int): ScrollState =
        callComposable(composer) { rememberScrollState(if (mask and 1 != 0) 0 else initial) }

    /** verticalScroll(state) with the library's defaults for enabled, fling behavior and reverse scrolling. */
    @JvmStatic
    fun n(modifier: Modifier, state: ScrollState, mask: Int): Modifier = modifier.verticalScroll(state)
}
