package u

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** animation-core's AnimationSpecKt under the short name that the decompiled code calls. */
object e_2 {
    /** tween(durationMillis, delayMillis, easing); mask bit 1 leaves the delay at 0, bit 2 the easing at FastOutSlowInEasing. */
    @JvmStatic
    fun t(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> = tween(
        durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
    )
}
