package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.ImageType
import coil.compose.AsyncImage

/**
 * The still of a video from [url], cropped to [modifier]'s bounds, shown over the player until the
 * video plays. [kind] and [type] say which still it is; the still is loaded the same way for each.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun VideoMediaPlayerView(url: String?, kind: Int, type: ImageType, modifier: Modifier) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
