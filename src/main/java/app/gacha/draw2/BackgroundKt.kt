/*
 * Renders an Asset as a full-area background, with the branch chosen by its content type. Images
 * load from the asset's medium URL through Coil, cropped and blurred, with a tinted layer on top.
 * Videos play from the local file that getFile resolves. Any other content type draws nothing, so
 * the caller's modifier is then not applied at all.
 */
package app.gacha.draw2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.domain.contents.extension.getFile
import com.prinovio.loki.domain.contents.model.Asset
import app.player.VideoPlayer

@Composable
internal fun AssetBackground(
    background: Asset,
    modifier: Modifier,
) {
    // Read once in composable scope because the video branch needs a Context to resolve the asset
    // into a file.
    val context = LocalContext.current
    when (background.contentType) {
        Asset.ContentType.IMAGE -> {
            // The caller's modifier sizes this Box, and both children use matchParentSize so they
            // follow that size rather than set it.
            Box(
                modifier = modifier,
            ) {
                // The background modifier paints behind the image, so its color shows until the
                // image loads or if loading fails. Crop fills the box without distortion.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(background.mediumUrl)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            Color(0xFF2E2E2E),
                            RectangleShape,
                        )
                        .blur(4.dp, BlurredEdgeTreatment.Rectangle),
                    contentScale = ContentScale.Crop,
                )
                // Declared after the image, so it draws on top of it as a tinted overlay.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color(0x66000000)),
                )
            }
        }

        Asset.ContentType.VIDEO -> {
            // The player receives only the resolved absolute path and the caller's modifier.
            VideoPlayer(
                path = background.getFile(context).absolutePath,
                modifier = modifier,
                0,
                Color.White,
                false,
                onError = null,
            )
        }

        else -> {
            // do nothing.
        }
    }
}
