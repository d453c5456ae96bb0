/*
 * When the visible flag is set, this suspend block fades the shared Animatable toward 0 and then
 * resets the flag, so each setting of the flag yields one fade.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// When triggered, animates to zero opacity and then clears the trigger.
internal class AlphaFadeOutEffect(private val animatable: Animatable<Float, AnimationVector1D>, private val visibleState: MutableState<Boolean>, private val alphaState: MutableFloatState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (visibleState.value) {
            animatable.animateTo(targetValue = 0.0f) {
                // Runs on every animation frame, so readers of the alpha state follow the fade as
                // it happens.
                alphaState.value = value
            }
            visibleState.value = false
        }
    }
}
