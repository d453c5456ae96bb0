package app.mileage

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

// Animates the state from its current value to itemCount * itemSize.
internal suspend fun ScrollState.AnimateToItemContinuation(itemCount: Int, itemSize: Int, animationSpec: AnimationSpec<Float>): Unit {
    // This passes the distance still to travel. For example, 3 * 50 - 100 = 50 when a.intValue is
    // 100.
    animateScrollBy(((itemCount * itemSize) - value).toFloat(), animationSpec)
}
