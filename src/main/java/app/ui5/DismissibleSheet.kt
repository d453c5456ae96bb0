package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * A full-screen sheet of the picture at [url] (the level-up art, app/ui2/ChatVisibilityAnimation);
 * a tap anywhere runs [onDismiss]. Nothing shows while [url] is null.
 */
@Composable
fun DismissibleSheet(url: String?, onDismiss: () -> Unit) {
    if (url == null) return
    Box(Modifier.fillMaxSize().clickable(onClick = onDismiss), contentAlignment = Alignment.Center) {
        AsyncImage(model = url, contentDescription = null, contentScale = ContentScale.Fit)
    }
}
