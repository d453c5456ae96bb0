package androidx.compose.foundation.layout

import U.callComposable
import androidx.compose.runtime.Composer

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment), run with [composer], as compiled card lambdas call it. */
@Suppress("UNUSED_PARAMETER")
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal,
    composer: Composer, changed: Int,
): androidx.compose.ui.layout.MeasurePolicy = callComposable(composer) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
