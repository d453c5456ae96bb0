package zoomimage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import image.NetworkImage
import U.callComposable

/** [ZoomableImage] as its restart lambda (unnamed.ComposableContentWrapper) calls it, with an explicit composer. */
fun ZoomableImage(
    url: String?,
    modifier: Modifier,
    onTap: ((Any?) -> Unit)?,
    offset: () -> Offset,
    scale: () -> Float,
    onPan: (Any?) -> Unit,
    onZoom: (Any?) -> Unit,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    ZoomableImage(url, modifier, onTap, offset, scale, onPan, onZoom)
}

/** An image drawn at the [scale] and moved by the [offset] that its holder keeps; a tap hands its address to [onTap]. */
@Composable
@JvmName("ZoomableImageContent")
fun ZoomableImage(
    url: String?,
    modifier: Modifier,
    onTap: ((Any?) -> Unit)?,
    offset: () -> Offset,
    scale: () -> Float,
    @Suppress("UNUSED_PARAMETER") onPan: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onZoom: (Any?) -> Unit,
) {
    Box(modifier.clickable(enabled = onTap != null) { onTap?.invoke(url) }) {
        NetworkImage(
            url.orEmpty(),
            null,
            Modifier.fillMaxSize().graphicsLayer {
                val s = scale()
                scaleX = s
                scaleY = s
                translationX = offset().x
                translationY = offset().y
            },
        )
    }
}
