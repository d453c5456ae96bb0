package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.ImageStyle
import image.AsyncImage

/** The image at [url] with corners of [cornerRadius] dp and [style]'s outline (the promotion preview's thumbnail). */
@Composable
fun AsyncImageComponent(url: String?, cornerRadius: Int, style: ImageStyle, modifier: Modifier) {
    AsyncImage(url, cornerRadius.dp, style, modifier)
}
