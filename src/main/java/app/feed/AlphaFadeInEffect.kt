/*
 * When its visible flag is set, this suspend block animates the shared Animatable up to 1 and
 * copies each frame's value into the alpha state.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// When triggered, animates to full opacity and then clears the trigger.
internal class AlphaFadeInEffect(private val animatable: Animatable<Float, AnimationVector1D>, private val visibleState: MutableState<Boolean>, private val alphaState: MutableFloatState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (visibleState.value) {
            animatable.animateTo(targetValue = 1.0f) {
                alphaState.value = value
            }
            // Reached only if animateTo finishes; a cancellation throws first, so the flag stays
            // set and the next run retries the fade.
            visibleState.value = false
        }
    }
}
