/*
 * Draws a top bar inside a Box on the caller's modifier. A white Back button is pinned top-left
 * and a white Close button top-right, and a title is centred at the top when one is given.
 */
package overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.signup2.Page
import com.prinovio.loki.R

/** The pager screen's top bar: back, and a close that hands on an empty text (leaving the sign-up). */
@Composable
fun TopOverlay(
    page: Page,
    onBack: () -> Unit,
    onClose: (String) -> Unit,
    modifier: Modifier,
    title: String?,
) {
    Box(modifier) {
        TextButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Text(stringResource(R.string.common_back), color = Color.White)
        }
        // Close always hands onClose an empty string, so the callback gets no text from this bar.
        TextButton(onClick = { onClose("") }, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Text(stringResource(R.string.common_close), color = Color.White)
        }
        // With a null title only the two buttons are drawn.
        if (title != null) Text(title, Modifier.align(Alignment.TopCenter).padding(16.dp), color = Color.White)
    }
}
