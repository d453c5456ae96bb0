package app.chat.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The image [imageRes], described by the string [descriptionRes], with a check mark in its corner
 * when [showCheck]; [onPositioned] hears its LayoutCoordinates each time it is placed.
 */
@Composable
fun PositionedImage(imageRes: Int, descriptionRes: Int, showCheck: Boolean, onPositioned: (Any?) -> Unit) {
    Box(Modifier.onGloballyPositioned { onPositioned(it) }) {
        Image(painterResource(imageRes), stringResource(descriptionRes))
        if (showCheck) {
            Box(
                Modifier.align(Alignment.TopEnd).padding(4.dp).size(12.dp)
                    .background(Color(0xFF4CAF50), CircleShape),
            )
        }
    }
}

/** [PositionedImage] as the decompiled callers call it, with an explicit composer. */
fun showPositionedImage(
    imageRes: Int, descriptionRes: Int, showCheck: Boolean, onPositioned: (Any?) -> Unit,
    composer: Composer, changed: Int,
) = U.callComposable(composer) { PositionedImage(imageRes, descriptionRes, showCheck, onPositioned) }
