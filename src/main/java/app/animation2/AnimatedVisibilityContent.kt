/*
 * Draws the bottom-arrow drawable, tinted in the highlight colour, as content inside an
 * AnimatedVisibility block.
 */
package app.animation2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R
import androidx.compose.foundation.Image as ImageComposable
import ui.colors.MaterialColors

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    // SrcIn keeps only the drawable's opaque pixels and paints them in the tint, so the icon's own
    // colours are replaced. A null contentDescription stops accessibility services from announcing
    // it.
    ImageComposable(
        painter = painterResource(R.drawable.ico_arrow_bottom),
        contentDescription = null,
        modifier = Modifier.size(1.0f.dp),
        colorFilter = ColorFilter.tint(Color(MaterialColors.highlight.toULong()), BlendMode.SrcIn)
    )
}
