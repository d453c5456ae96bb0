package app.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/**
 * A row of [numStars] stars, the first [value] of them drawn with [filled] and the rest with
 * [empty]; unless [isIndicator], a tap on a star sets the rating to its number through
 * [onValueChange], and [onRatingChanged] hears the new rating.
 */
@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier,
    numStars: Int,
    size: Dp,
    spaceBetween: Dp,
    isIndicator: Boolean,
    stepSize: Float?,
    hideInactiveStars: Boolean,
    filled: Painter,
    empty: Painter,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spaceBetween)) {
        for (star in 1..numStars) {
            val on = star <= value
            if (!on && hideInactiveStars) continue
            Image(
                painter = if (on) filled else empty,
                contentDescription = null,
                modifier = Modifier.size(size).let {
                    if (isIndicator) it else it.clickable {
                        onValueChange(star.toFloat())
                        onRatingChanged(star.toFloat())
                    }
                },
            )
        }
    }
}
