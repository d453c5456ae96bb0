package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

/** The picture at [url], with the one at [thumbnailUrl] in its place until it has loaded. */
@Composable
fun NetworkImage(url: String, thumbnailUrl: String?, modifier: Modifier, contentScale: ContentScale = ContentScale.Fit) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        placeholder = thumbnailUrl?.let { rememberAsyncImagePainter(it) },
        contentScale = contentScale,
    )
}
