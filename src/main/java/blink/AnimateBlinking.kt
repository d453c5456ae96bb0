package blink

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/**
 * While [enabled], the element's background blinks from [from] to [to] over [durationMillis] with
 * [easing], and back, after [delayMillis] at each turn; otherwise the modifier is unchanged.
 */
fun Modifier.animateBlinking(
    enabled: Boolean,
    from: Color,
    easing: Easing,
    to: Color,
    durationMillis: Int,
    delayMillis: Int,
): Modifier = if (!enabled) this else composed {
    val color = rememberInfiniteTransition(label = "blink").animateColor(
        initialValue = from,
        targetValue = to,
        animationSpec = infiniteRepeatable(tween(durationMillis, delayMillis, easing), RepeatMode.Reverse),
        label = "blinkColor",
    )
    background(color.value)
}
