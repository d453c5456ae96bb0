package androidx.compose.ui.res

import U.callComposable
import androidx.compose.runtime.Composer

/** stringResource(id), run with [composer], as decompiled composable lambdas call it from plain code. */
fun stringResource(id: Int, composer: Composer): String = callComposable(composer) { stringResource(id) }

/** painterResource(id), run with [composer]. */
@Suppress("UNUSED_PARAMETER")
fun painterResource(id: Int, composer: Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
    callComposable(composer) { painterResource(id) }
