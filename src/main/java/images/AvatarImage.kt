package images

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import placeholders.AvatarPlaceholder

/**
 * A user's round picture from [url], in [modifier]'s size; [placeholder] shows while it loads and
 * when there is none. [size] is the picture's nominal size, for the modifier that sets none.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AvatarImage(url: String?, size: Dp, placeholder: AvatarPlaceholder, modifier: Modifier) {
    val painter = painterResource(placeholder.drawable)
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
        placeholder = painter,
        error = painter,
        fallback = painter,
        contentScale = ContentScale.Crop,
    )
}
