/*
 * Adapts Java-style calls into material3's Scaffold by turning raw arguments, packed colour longs
 * and an int bitmask into Scaffold's typed parameters. Lambdas that arrive as untyped objects are
 * wrapped into composable slots. The whole call runs inside callComposable with the caller's
 * composer, and changed is not passed on.
 */
package R

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import U.callComposable

/** material3's ScaffoldKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object F1_2 {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
     * containerColor, contentColor, contentWindowInsets, content), run with the given composer; the
     * bars are composable lambdas (Function2 of composer and changed flags), the content one of the
     * padding too, and each set bit of mask leaves that argument at the library's default.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        // Bit i of mask stands for parameter i in Scaffold's order, so modifier is bit 0 and
        // contentWindowInsets is bit 8; for example, mask 0x41 (bits 0 and 6) keeps the default
        // modifier and the theme background.
        fun d(bit: Int) = mask and (1 shl bit) != 0
        // Calls the lambda with the current composer and changed flags 0. A null lambda gives an
        // empty slot, and a non-null one that is not a (Composer, Int) function fails the cast
        // only when the slot is composed.
        fun slot(lambda: Any?): @Composable () -> Unit = {
            if (lambda != null) (lambda as (Composer, Int) -> Unit)(currentComposer, 0)
        }
        callComposable(composer) {
            // The container is worked out before the call because the default content colour (bit
            // 7) is contentColorFor this same container, so the two stay matched whether or not
            // the container is overridden.
            val container = if (d(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            // A null modifier or insets falls back to the default even when its bit is clear.
            // Content may be a ComposableLambda or a plain Function3, and it gets the scaffold's
            // inner padding either way.
            Scaffold(
                modifier = if (d(0) || modifier == null) Modifier else modifier,
                topBar = if (d(1)) ({}) else slot(topBar),
                bottomBar = if (d(2)) ({}) else slot(bottomBar),
                snackbarHost = if (d(3)) ({}) else slot(snackbarHost),
                floatingActionButton = if (d(4)) ({}) else slot(floatingActionButton),
                floatingActionButtonPosition = if (d(5)) FabPosition.End else when (floatingActionButtonPosition) {
                    // Position codes are 0 Start, 2 Center and 3 EndOverlay; 1 and any other
                    // number give End, as does bit 5.
                    0 -> FabPosition.Start
                    2 -> FabPosition.Center
                    3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                },
                containerColor = container,
                contentColor = if (d(7)) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (d(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
                content = { padding: PaddingValues ->
                    if (content is ComposableLambda) content.invoke(padding, currentComposer, 0)
                    else (content as Function3<PaddingValues, Composer, Int, Unit>)(padding, currentComposer, 0)
                },
            )
        }
    }
}
