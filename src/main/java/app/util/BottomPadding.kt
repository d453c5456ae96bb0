package app.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp

/** [padding] above the navigation bar: the bar's height plus [padding]. */
@Composable
fun rememberBottomPadding(padding: Dp): State<Dp> =
    rememberUpdatedState(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + padding)
