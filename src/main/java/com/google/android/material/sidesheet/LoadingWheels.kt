package com.google.android.material.sidesheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The loading wheel ([j]) in its default colour, for Java callers (j's own JVM name carries the
 * colour's mangling); a null [modifier] is the empty one.
 */
@Composable
fun j(modifier: Modifier?) {
    j(modifier ?: Modifier)
}
