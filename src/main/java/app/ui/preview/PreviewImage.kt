package app.ui.preview

import U.callComposable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The picture at [previewUrl], as app/ui/settings/PreviewImageLambda restarts it: bordered while
 * [showBorder] (white while [selected], grey otherwise), cropped to a square unless [expanded].
 */
fun PreviewImage(
    previewUrl: String, modifier: Modifier, showBorder: Boolean, selected: Boolean, expanded: Boolean,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    var shown = if (expanded) modifier else modifier.aspectRatio(1f)
    if (showBorder) shown = shown.border(2.dp, if (selected) Color.White else Color.Gray)
    AsyncImage(model = previewUrl, contentDescription = null, modifier = shown, contentScale = if (expanded) ContentScale.Fit else ContentScale.Crop)
}
