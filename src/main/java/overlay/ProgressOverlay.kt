package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Covers the screen while a purchase runs, so that nothing under it takes a tap; with [showUi] it
 * dims the screen and shows a progress indicator.
 */
@Composable
fun ProgressOverlay(showUi: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (showUi) Color.Black.copy(alpha = 0.4f) else Color.Transparent)
            .clickable(enabled = true, onClick = {}),
        contentAlignment = Alignment.Center,
    ) {
        if (showUi) CircularProgressIndicator(color = Color.White)
    }
}
