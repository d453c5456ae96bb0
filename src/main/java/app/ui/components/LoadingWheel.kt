/*
 * Draws an indeterminate progress indicator centred in a full-size box, with a test tag so UI
 * tests can find it.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The loading wheel: a 40 dp spinning indicator in the middle of an area that fills its parent.
 */
@Composable
fun LoadingWheel(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
) {
    // fillMaxSize comes after the caller's modifier, so the box fills the parent's full size
    // whatever the caller passes.
    Box(modifier = modifier.fillMaxSize(1.0f)) {
        // The indicator stays 40 dp whatever the box size; only its colour comes from the caller.
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp).align(Alignment.Center).testTag("loadingWheel"),
            color = color,
        )
    }
}
