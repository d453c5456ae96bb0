package z6

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Modifier.alpha(alpha) under the short name that decompiled code calls on z6.b_2. */
fun b_2.j(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
