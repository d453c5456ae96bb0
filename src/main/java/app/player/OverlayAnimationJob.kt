/*
 * Runs a timed overlay sequence: after a wait it shows the overlay, sets the fast-forward icon and
 * label, runs three 1000 ms tweened calls on state toward max, rest and max, then hides the
 * overlay and calls block.
 */
package app.player

import com.prinovio.loki.R
import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun OverlayAnimationJob(
    delayMillis: Long,
    isVisible: MutableState<Boolean>,
    iconRes: MutableIntState,
    label: MutableState<String>,
    context: Context,
    state: E.e_2,
    max: Float,
    rest: Float,
    block: () -> Unit
) {
    // Nothing shows until delayMillis plus one fixed second has passed, so 500 gives 1500 ms.
    delay(delayMillis)
    delay(1000)

    isVisible.value = true
    // The overlay stays visible for 2100 ms before the icon and text change.
    delay(1000 + 100 + 1000)

    iconRes.intValue = R.drawable.ic_fast_forward
    val forwardString = context.getString(R.string.player_fast_forwarding)
    label.value = forwardString

    m0.f_2.g(
        state,
        max,
        tween(
            durationMillis = 1000
        )
    )
    delay(100)

    m0.f_2.g(
        state,
        rest,
        tween(
            durationMillis = 1000
        )
    )
    delay(100)

    m0.f_2.g(
        state,
        max,
        tween(
            durationMillis = 1000
        )
    )

    delay(500)
    // Because delay can be cancelled, block runs only if the coroutine survives every wait, and
    // only after the overlay is hidden.
    isVisible.value = false
    block()
}
