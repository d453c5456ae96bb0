package app.ui.image

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui.avatar.AvatarStyle
import coil.request.ImageRequest

/**
 * An avatar image loaded from [url], cut to [style]'s shape and cropped to fill [modifier]'s
 * bounds; [size] is the edge, in pixels, that the image is decoded at.
 */
@Composable
fun AsyncImage(
    url: String,
    size: Int,
    style: AvatarStyle,
    modifier: Modifier,
) {
    coil.compose.AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .size(size)
            .placeholder(ColorDrawable(Color(0xFF303030).toArgb()))
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier.clip(style.shape),
        contentScale = ContentScale.Crop,
    )
}

/** Keeps the ratio [width] to [height]. */
fun Modifier.aspectRatioOf(width: Float, height: Float): Modifier = aspectRatio(width / height)
