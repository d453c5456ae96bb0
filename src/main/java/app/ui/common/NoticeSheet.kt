package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A notice over the screen while [message] is set: [onShown] runs once it shows, [onAction] when
 * the user taps it.
 */
@Composable
fun NoticeSheet(message: String?, onShown: () -> Unit, onAction: () -> Unit) {
    if (message == null) return
    LaunchedEffect(message) { onShown() }
    Surface(
        modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onAction),
        color = Color(0xFF282828),
    ) {
        Text(text = message, modifier = Modifier.padding(16.dp), color = Color.White)
    }
}

/** An empty space [height] dp high. */
@Composable
fun VerticalSpacer(height: Int) = app.ui.compose.VerticalSpacer(height.dp)
