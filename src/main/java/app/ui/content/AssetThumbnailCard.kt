/*
 * Shows one content asset as a cropped thumbnail loaded by Coil, with small badge icons in the
 * top-right corner. The caller's modifier goes to the image itself, while the outer Box that
 * stacks the badges over it keeps a plain Modifier. The content type decides whether the video
 * badge shows, and the premium flag decides whether the lock badge shows.
 */
package app.ui.content

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Spacing
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Asset
import ui.colors.MaterialColors

@Composable
fun AssetThumbnailCard(
    contentType: Asset.ContentType,
    imageUrl: String,
    modifier: Modifier,
    isPremium: Boolean
) {
    // Only VIDEO gets the video badge; every other content type shows none.
    val videoContent = contentType == Asset.ContentType.VIDEO

    Box(modifier = Modifier) {
        // A dark grey placeholder fills the frame until the image arrives, and the crossfade then
        // blends the loaded image in over it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .crossfade(true)
                .placeholder(ColorDrawable(Color(0xFF303030).toArgb()))
                .data(imageUrl)
                .build(),
            contentDescription = null,
            modifier = modifier.fillMaxSize().aspectRatio(0.6f),
            contentScale = ContentScale.Crop
        )

        // The lock badge and the video badge use the same padding, size and TopEnd alignment. When
        // both flags are true they sit in the same spot, and the video icon, composed later, is
        // drawn on top.
        if (isPremium) {
            // The 0.6 alpha keeps the white icon from hiding the thumbnail beneath it.
            Box(
                modifier = Modifier
                    .padding(Spacing.spacingSm.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .alpha(0.6f)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.lock_icon),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }

        if (videoContent) {
            Box(
                modifier = Modifier
                    .padding(Spacing.spacingSm.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .alpha(0.6f)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.video_icon),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}
