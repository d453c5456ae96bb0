package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import U.callComposable

/**
 * The picture at [imageUrl] with a white border [borderWidth] dp wide, and [contentDescription]
 * (when there is one) as its subtitle under it.
 */
@Composable
fun NetworkImageWithSubtitle(imageUrl: String, contentDescription: String?, borderWidth: Float, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = Modifier.border(borderWidth.dp, Color.White),
        )
        if (contentDescription != null) Text(text = contentDescription, color = Color.White)
    }
}

/** [NetworkImageWithSubtitle] as its restart lambda calls it, with an explicit composer. */
fun NetworkImageWithSubtitle(
    imageUrl: String, contentDescription: String?, borderWidth: Float, modifier: Modifier,
    composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) { NetworkImageWithSubtitle(imageUrl, contentDescription, borderWidth, modifier) }

/** The picture at [imageUrl], cropped to [modifier]'s area with corners rounded by [cornerRadius]. */
@Composable
fun NetworkImageWithSubtitle(imageUrl: String, cornerRadius: androidx.compose.ui.unit.Dp, modifier: Modifier) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius)),
        contentScale = androidx.compose.ui.layout.ContentScale.Crop,
    )
}
