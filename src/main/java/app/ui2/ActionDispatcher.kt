/*
 * Maps a kind number to one small callback over a single untyped argument. It casts the argument
 * to the type that kind expects, then either returns a derived value (a name, transition, label or
 * scaled float) or performs a side effect and returns Unit. The side effects are setting a
 * navigation argument type, drawing, shifting a graphics layer and starting a native motion. An
 * argument of the wrong type for the kind throws ClassCastException.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.avatar.state.ElectricsState
import app.ui.event.ScreenEvent
import app.ui.list.LabeledItem
import app.ui.nav.NavTransitions
import app.ui.nav.Screen
import app.ui.select.LabeledOption
import app.ui.theme.ThemeBrushes
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import gacha.GachaSerializableNavType
import gacha.MisaTraOptionSerializableNavType

/**
 * The kind is fixed at construction, so each instance always takes the same branch.
 */
class ActionDispatcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Returns the simple name of the runtime class, which is null for anonymous classes.
            0 -> (value as ElectricsState)::class.simpleName
            // Kinds 1 to 3 set a navigation argument's type: serialized GachaResult, serialized
            // MisaTraOption, or a plain string.
            1 -> {
                (value as NavArgumentBuilder).type = GachaSerializableNavType(GachaResult::class.java)
                Unit
            }
            2 -> {
                (value as NavArgumentBuilder).type = MisaTraOptionSerializableNavType(MisaTraOption::class.java)
                Unit
            }
            3 -> {
                (value as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            4 -> {
                // The cast only checks the argument type; the result is no enter transition
                // whatever the scope holds.
                value as AnimatedContentTransitionScope<*>
                EnterTransition.None
            }
            5 -> {
                value as AnimatedContentTransitionScope<*>
                ExitTransition.None
            }
            6 -> {
                (value as DrawScope).drawRect(Color.White)
                Unit
            }
            7 -> {
                // Kinds 7 and 24 only check the argument type and do nothing else.
                value as Live2DTransformation
                Unit
            }
            8 -> {
                val scope = value as GraphicsLayerScope
                // Shifts the layer left by 2 dp expressed in pixels, so at density 3 translationX
                // becomes -6.
                scope.translationX = -(scope.density * 2)
                Unit
            }
            9 -> {
                value as AnimatedContentTransitionScope<*>
                fadeIn() togetherWith fadeOut()
            }
            10 -> (value as LabeledItem).label()
            11 -> (value as LabeledOption).label()
            12 -> {
                value as AnimatedContentTransitionScope<*>
                fadeIn() togetherWith fadeOut()
            }
            13 -> (value as Screen)::class.qualifiedName
            14 -> {
                val path = value as String
                // Starts a native action motion for the given path, passing the literal special as
                // the second argument.
                JniBridgeJava.nativeStartActionMotion(path, "special")
                Unit
            }
            15 -> {
                val scope = value as GraphicsLayerScope
                // Shifts the layer left 4 dp and up 5 dp, so at density 2 this gives -8 and -10
                // pixels.
                scope.translationX = -(scope.density * 4)
                scope.translationY = -(scope.density * 5)
                Unit
            }
            16 -> {
                (value as DrawScope).drawRoundRect(Color(0xFF1C1C1C))
                Unit
            }
            17 -> {
                (value as DrawScope).drawRoundRect(Color.DarkGray)
                Unit
            }
            18 -> {
                val scope = value as DrawScope
                // Converts a 16 dp corner radius to pixels with the scope's density, for example
                // 40 px at density 2.5.
                val radius = with(scope) { 16.dp.toPx() }
                scope.drawRoundRect(ThemeBrushes.background, cornerRadius = CornerRadius(radius, radius))
                Unit
            }
            // Halves the float, so 0.8 gives 0.4. Kind 20 returns the float unchanged.
            19 -> (value as Float) * 0.5f
            20 -> value as Float
            21 -> {
                val scope = value as GraphicsLayerScope
                // Uses the same shift pattern as kind 15 with larger offsets: 12 dp left and 13 dp
                // up.
                scope.translationX = -(scope.density * 12)
                scope.translationY = -(scope.density * 13)
                Unit
            }
            22 -> {
                (value as DrawScope).drawCircle(Color.White, style = Stroke(width = 8f))
                Unit
            }
            23 -> {
                (value as DrawScope).drawRect(Color.LightGray)
                Unit
            }
            24 -> {
                value as ScreenEvent
                Unit
            }
            25 -> {
                (value as DrawScope).drawRect(Color.LightGray)
                Unit
            }
            // Kinds 26 and 28 delegate to NavTransitions rather than building a transition here.
            26 -> NavTransitions.enter(value as AnimatedContentTransitionScope<*>)
            27 -> {
                value as AnimatedContentTransitionScope<*>
                ExitTransition.None
            }
            28 -> NavTransitions.exit(value as AnimatedContentTransitionScope<*>)
            else -> {
                // Every other kind, including negative ones, expects a CorruptionException and
                // answers it with empty preferences.
                value as CorruptionException
                emptyPreferences()
            }
        }
    }
}
