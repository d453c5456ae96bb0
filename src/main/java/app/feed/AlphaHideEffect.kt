/*
 * This suspend block runs only while the visible flag is true: it drives the Animatable to 0,
 * mirrors every frame into the alpha state, then clears the flag.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// When triggered, animates to zero opacity and then clears the trigger.
internal class AlphaHideEffect(private val animatable: Animatable<Float, AnimationVector1D>, private val visibleState: MutableState<Boolean>, private val alphaState: MutableFloatState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (visibleState.value) {
            animatable.animateTo(targetValue = 0.0f) {
                alphaState.value = value
            }
            // Skipped when animateTo is cancelled, which leaves the flag true for a later run.
            visibleState.value = false
        }
    }
}
