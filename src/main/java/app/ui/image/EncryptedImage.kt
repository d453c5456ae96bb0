package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The image at [mediaUrl], loaded through the app's image loader. */
@Composable
fun EncryptedImage(
    mediaUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(model = mediaUrl, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
