/*
 * Draws a saved post's thumbnail by running the content through callComposable with the caller's
 * composer, not as a @Composable function. The box is square, and the picture fills it by
 * cropping. Selection shows in two ways: a white 2 dp border on the box, and, only in edit mode, a
 * checked or unchecked box icon in the top end corner.
 */
package app.ui.post

import U.callComposable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.prinovio.loki.R

/**
 * A saved post's square thumbnail (app/ui2/ContentLambda kind 4): the picture at [thumbnailUrl];
 * while [editMode] it carries a check mark, ticked while [selected].
 */
@Suppress("UNUSED_PARAMETER")
fun PostThumbnail(
    thumbnailUrl: String, modifier: Modifier, editMode: Boolean, selected: Boolean, showsVideo: Boolean,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    // aspectRatio(1f) sets the height to the width the modifier allows. A selected thumbnail gets
    // its border even outside edit mode. Otherwise Modifier is appended, which adds nothing.
    Box(modifier.aspectRatio(1f).then(if (selected) Modifier.border(2.dp, Color.White) else Modifier)) {
        // Crop scales the picture to cover the whole square and cuts off what overflows, so a
        // non-square picture keeps its proportions.
        AsyncImage(model = thumbnailUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        if (editMode) {
            Icon(
                painterResource(if (selected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp),
                tint = Color.White,
            )
        }
    }
}
