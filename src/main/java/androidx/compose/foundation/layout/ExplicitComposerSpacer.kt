package androidx.compose.foundation.layout

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier), run with [composer], as decompiled composable lambdas call it from plain code. */
fun Spacer(modifier: Modifier, composer: Composer) = callComposable(composer) { Spacer(modifier) }

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment), run with [composer]. */
@Suppress("UNUSED_PARAMETER")
fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal, verticalAlignment: androidx.compose.ui.Alignment.Vertical,
    composer: Composer, changed: Int,
): androidx.compose.ui.layout.MeasurePolicy = callComposable(composer) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
