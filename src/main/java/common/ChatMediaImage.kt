package common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import media.MediaFrame

/**
 * A medium that a chat shares: the image at [url], cropped with corners of [cornerRadius] and
 * [frame]'s outline; a tap calls [onClick].
 */
@Composable
fun ChatMediaImage(url: String?, cornerRadius: Dp, frame: MediaFrame, onClick: () -> Unit, modifier: Modifier) {
    val shape = RoundedCornerShape(cornerRadius)
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.clip(shape).border(frame.width.dp, frame.color, RoundedCornerShape(frame.radius)).clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}
