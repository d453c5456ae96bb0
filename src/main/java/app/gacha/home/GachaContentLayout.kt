/*
 * Draws a tappable toggle in the top-end corner of a full-size box: a 63 dp icon slot over a
 * glowing caption. The shared expandedState drives it all. While the state is false, the first
 * icon shows and the column takes clicks if enabled is true. Once it is true, the second icon
 * fades in and clicks turn off. The click handler is a StateCallback built on that same state, so
 * taps reach the state only through it.
 */
package app.gacha.home

import com.prinovio.loki.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.StateCallback
import app.theme.AppTypography
import T0.k_2

/**
 * expandedState is read during composition, so any change to it recomposes the icons and the click
 * gate; enabled can only block clicks and never forces them on.
 */
class GachaContentLayout(
    private val expandedState: MutableState<Boolean>,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            val modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .align(Alignment.TopEnd)
            // Clickable only while collapsed
            val clickEnabled = !expandedState.value && enabled
            // Remembered so press and ripple state survive recomposition; a fresh source on each
            // pass would drop an ongoing interaction.
            val interactionSource = remember { MutableInteractionSource() }
            // An unbounded ripple is not clipped to the column, so it can spread past the icon and
            // caption.
            val indication = ripple(bounded = false)
            // remember has no key, so the callback is built once with the first expandedState; a
            // different state object passed later would not reach it.
            val onClick = remember { StateCallback(expandedState, 25) }
            Column(
                modifier = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = clickEnabled,
                    onClick = onClick
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both icons are stacked at the centre of one fixed slot, so swapping them never
                // moves the caption; 63 dp less 3 dp per side and 5.45 dp top and bottom leaves 57
                // by 52.1 dp for the image.
                Box(
                    modifier = Modifier
                        .size(63.dp)
                        .padding(horizontal = 3.dp, vertical = 5.45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // There is no enter transition, so on returning to collapsed this icon appears
                    // at once while the other is still fading out.
                    AnimatedVisibility(
                        visible = !expandedState.value,
                        enter = EnterTransition.None,
                        exit = fadeOut()
                    ) { GachaIconVisibility.showIcon(this) }
                    // While expandedState flips, the outgoing and incoming icons overlap in the
                    // centred slot for the length of the fade.
                    AnimatedVisibility(
                        visible = expandedState.value,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) { GachaIconVisibility.hideIcon(this) }
                }
                // The shadow has zero offset and a 4f blur radius, so it shows as a glow around
                // the glyphs rather than a drop shadow.
                Text(
                    text = stringResource(R.string.common_warning),
                    style = AppTypography.caption.copy(
                        color = n0.x_2.e,
                        fontSize = 12.sp,
                        fontWeight = T0.A_2.k_2,
                        shadow = Shadow(Color(0xFFFF007A), Offset.Zero, 4f)
                    )
                )
            }
        }
    }
}
