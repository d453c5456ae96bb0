/*
 * Restarts a fade: marks the flag shown, stops any running animation, snaps alpha to 0, then runs
 * a linear 500 ms tween to targetAlpha.
 */
package app.animation2

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing

internal suspend fun AnimateVisibilityCoroutine(
    visibleState: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
    targetAlpha: Float
) {
    visibleState.value = true
    animatable.stop()
    animatable.snapTo(0.0f)
    animatable.animateTo(targetAlpha, animationSpec = tween(500, 0, LinearEasing))
    // The flag ends hidden only when alpha stays at 0, for example when targetAlpha is 0.
    visibleState.value = animatable.value > 0.0f
}
