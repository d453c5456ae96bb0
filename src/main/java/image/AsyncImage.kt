package image

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.ui.style.RoundedBorder
import coil.request.ImageRequest

/**
 * The image at [url] (a gray box while it loads, or for no url), cropped to [modifier]'s bounds
 * with corners of [cornerRadius] and [border]'s outline.
 */
@Composable
fun AsyncImage(
    url: String?,
    cornerRadius: Dp,
    border: RoundedBorder,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(cornerRadius)
    coil.compose.AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .placeholder(ColorDrawable(Color(0xFF303030).toArgb()))
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier.clip(shape).border(border.width, border.color, shape),
        contentScale = ContentScale.Crop,
    )
}
