/*
 * Maps an integer kind, fixed at construction, to one of many unrelated single-argument behaviors,
 * so one class serves as reducer, draw block, transition factory or navigation builder. Kinds 0 to
 * 11 take a StateContext and return a changed copy of its AlarmPreviewScreenState; 12 to 16 draw
 * into a DrawScope or build a value; 17 to 27 work on navigation types; 28 and any other kind
 * return fixed values. The caller must pass the argument type its kind expects.
 */
package app.home

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import alarm.preview.AlarmPreviewScreenState
import app.container.StateContext
import app.state2.AppState
import app.style.PrimaryBehaviorStyle
import app.style.SecondaryBehaviorStyle
import app.transition.defaultEnterTransition
import app.transition.defaultExitTransition
import app.transition.defaultPopEnterTransition
import p0.N
import p0.k0
import t.b

// Shared one-argument lambdas picked by kind: state reducers, draw blocks, transitions and navigation builders.
class ConfigSwitchFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Each state branch leaves the input state untouched and returns the copy as the new
        // state; for example kind 6 on a state with isSettingsOpen false yields one with it true
        // and every other field equal.
        return when (kind) {
            0 -> {
                // A value that is not a StateContext, or whose state is another type, throws
                // ClassCastException here and in the other state branches.
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isSettingsOpen = false)
            }
            1 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isVoiceEnabled_v2 = false, animationEnabled = null)
            }
            2 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isFullScreen = false)
            }
            3 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(physicsStyle = null)
            }
            4 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isAnimationsEnabled = true)
            }
            5 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isVoiceEnabled = true)
            }
            6 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isSettingsOpen = true)
            }
            7 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(behaviorStyle = PrimaryBehaviorStyle)
            }
            8 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isAnimationsEnabled_v2 = true)
            }
            9 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isVibrationEnabled = true)
            }
            10 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(behaviorStyle = SecondaryBehaviorStyle)
            }
            11 -> {
                val self = (value as StateContext).state as AlarmPreviewScreenState
                self.copy(isFullScreen = true)
            }
            12 -> {
                val scope = value as DrawScope
                p0.d_2.k0(scope, n0.x_2.e, 0.0f, 0L, null, 126)
                Unit
            }
            13 -> {
                // Kinds 13 and 16 ignore value and compute the same result from the same calls.
                m0.f_2.n(t.D_2.a(null, 3), t.D_2.b(null, 3))
            }
            14 -> {
                val scope = value as DrawScope
                p0.d_2.N(scope, n0.x_2.b, 0L, 0L, 0.0f, 126)
                Unit
            }
            15 -> {
                val scope = value as DrawScope
                val solidColor = Color(4281742902L)
                // Both corner radii use the one value from f0(16), so the corners are circular,
                // and the rectangle fills the whole DrawScope size by default.
                val radius = scope.f0(16)
                scope.drawRoundRect(solidColor, cornerRadius = CornerRadius(radius, radius))
                Unit
            }
            16 -> {
                m0.f_2.n(t.D_2.a(null, 3), t.D_2.b(null, 3))
            }
            17 -> {
                val targetState = value as AppState
                targetState.key()
            }
            18 -> {
                val builder = value as NavOptionsBuilder
                builder.b = true
                Unit
            }
            19 -> {
                val builder = value as NavOptionsBuilder
                // Kind 19 hands builder.b a fresh kind 20 instance together with the route string;
                // kind 20 casts its argument to PopUpToBuilder, so this branch depends on that
                // cast staying in place.
                builder.b(ConfigSwitchFunction(20), "unlock_route")
                Unit
            }
            20 -> {
                val builder = value as PopUpToBuilder
                builder.a = true
                Unit
            }
            21 -> {
                val builder = value as NavArgumentBuilder
                builder.a.d = l3.Y_2.n
                Unit
            }
            22 -> {
                val builder = value as NavArgumentBuilder
                builder.a.d = l3.Y_2.k_2
                Unit
            }
            23 -> {
                // Kinds 23 to 26 ignore value; kinds 24 and 26 both return
                // defaultExitTransition().
                defaultEnterTransition()
            }
            24 -> {
                defaultExitTransition()
            }
            25 -> {
                defaultPopEnterTransition()
            }
            26 -> {
                defaultExitTransition()
            }
            27 -> {
                // Kind 27 sets the same field as kind 21 and also sets a to true, through one
                // shared reference.
                val argument = (value as NavArgumentBuilder).a
                argument.d = l3.Y_2.n
                argument.a = true
                Unit
            }
            // Kind 28 returns t.I_2.b; any kind not listed, negative or above 28, falls to the
            // else branch.
            28 -> t.I_2.b
            else -> t.J_2.b
        }
    }
}
