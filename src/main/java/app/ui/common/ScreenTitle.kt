package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics

/**
 * Gives the screen the title [titleRes] for accessibility services (the pane title that is
 * announced when the screen opens); it draws nothing.
 */
@Composable
fun ScreenTitle(titleRes: Int, modifier: Modifier = Modifier) {
    val title = stringResource(titleRes)
    Box(modifier.semantics { paneTitle = title })
}
