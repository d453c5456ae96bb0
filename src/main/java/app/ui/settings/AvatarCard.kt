/*
 * Shows a remote image cropped to fill the full width at a width-to-height ratio of 0.6, with an
 * optional small round marker in the top-end corner. Coil loads the image asynchronously, shows a
 * placeholder drawable until it arrives and then crossfades to it. When showOverlay is true, the
 * marker is filled with the highlight colour if selected and with translucent white otherwise.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ui.colors.ComposeMaterialColors.highlight
import ui.colors.ComposeMaterialColors.outline
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun ColumnScope.AvatarCard(imageUrl: String, modifier: Modifier, showOverlay: Boolean, selected: Boolean) {
    // The caller's modifier goes to the image rather than to this wrapper, so size and click
    // modifiers act on the image itself.
    Box(modifier = Modifier) {
        // With a ratio of 0.6, an image 300dp wide is laid out 500dp tall, and Crop cuts off
        // whatever overflows that box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .crossfade(true)
                .placeholder(2131231230)
                .data(imageUrl)
                .build(),
            contentDescription = null,
            modifier = modifier.fillMaxWidth(1.0f).aspectRatio(0.6f, false),
            contentScale = ContentScale.Crop,
        )
        if (showOverlay) {
            // An unselected marker is white at 40% opacity, so the image shows through it.
            val ringColor = if (selected) highlight else Color.White.copy(alpha = 0.4f)
            // Padding comes before the border and size, so the visible circle is 20dp across and
            // sits 6dp in from the top-end corner, for a 32dp footprint in total.
            Box(
                Modifier
                    .padding(6.dp)
                    .border(1.dp, outline, CircleShape)
                    .clip(CircleShape)
                    .background(ringColor, RectangleShape)
                    .align(Alignment.TopEnd)
                    .size(20.dp)
            )
        }
    }
}
