/*
 * Packs thirty small lambdas into one Function1, chosen by the constructor's remaining value, and
 * casts the single receiver to whatever that branch needs. DrawScope branches fill a circle, a
 * rectangle or a rounded rectangle and return Unit. ComposableScope branches return an animation
 * spec or a transition object. Branches 15 to 17 scale an Int, branches 18 to 20 build an ItemId
 * spanning 3, and branch 21 sets a graphics layer's alpha. A receiver of the wrong type makes the
 * cast throw, so each caller must pass the scope its branch expects.
 */
package app.compose

import app.ui.style.GradientBrushes
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color as Color2
import graphics.ColorConverter
import androidx.compose.ui.graphics.GraphicsLayerScope
import grid.UiHelpers
import lazylist.ItemId
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui6.UiHelpersKt
import ui.colors.ComposeMaterialColors as MaterialColors
import transition.Animations
import transition.ComposableScope
import transition.ListState
import transition.Transitions

class ScreenLambda(val remaining: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        // Any value outside 0 to 28 runs the final branch, which returns the same call as branch
        // 25.
        when (remaining) {
            0 -> {
                val drawScope = receiver as DrawScope
                drawScope.drawCircle(Color2.White)
                return Unit
            }

            1 -> {
                val drawScope = receiver as DrawScope
                // Fills the draw area with a colour built from a Long literal by ColorConverter;
                // branch 12 does the same with a different literal.
                drawScope.drawRect(ColorConverter.toColor(4280229663L))
                return Unit
            }

            2 -> {
                val drawScope = receiver as DrawScope
                // The 16 is converted to pixels once and used for both corner axes, so the corners
                // are circular; branch 5 does the same with 20, while branch 4 passes no radius.
                val radius = drawScope.toPx(16)
                drawScope.drawRoundRect(
                    color = Color2.Black,
                    cornerRadius = CornerRadius.of(radius, radius)
                )
                return Unit
            }

            3 -> {
                val drawScope = receiver as DrawScope
                val radius = drawScope.toPx(16)
                drawScope.drawRoundRect(
                    color = MaterialColors.panel,
                    cornerRadius = CornerRadius.of(radius, radius)
                )
                return Unit
            }

            4 -> {
                val drawScope = receiver as DrawScope
                drawScope.drawRoundRect(MaterialColors.panel)
                return Unit
            }

            5 -> {
                val drawScope = receiver as DrawScope
                val radius = drawScope.toPx(20)
                drawScope.drawRoundRect(
                    color = MaterialColors.highlight,
                    cornerRadius = CornerRadius.of(radius, radius)
                )
                return Unit
            }

            6 -> {
                // The receiver is only cast and never passed on, so the cast is the sole check on
                // its type; branches 7 to 9 have the same shape.
                receiver as ComposableScope
                return UiHelpersKt.floatSpringSpec()
            }

            7 -> {
                receiver as ComposableScope
                return UiHelpersKt.loopingTweenSpec()
            }

            8 -> {
                receiver as ComposableScope
                return UiHelpersKt.intSpringSpec()
            }

            9 -> {
                receiver as ComposableScope
                return UiHelpersKt.loopingTweenSpec()
            }

            10 -> {
                val drawScope = receiver as DrawScope
                drawScope.drawRect(Color2.Black)
                return Unit
            }

            // Branches 10, 11 and 14 are identical black fills.
            11 -> {
                val drawScope = receiver as DrawScope
                drawScope.drawRect(Color2.Black)
                return Unit
            }

            12 -> {
                val drawScope = receiver as DrawScope
                drawScope.drawRect(ColorConverter.toColor(4281019179L))
                return Unit
            }

            13 -> {
                val drawScope = receiver as DrawScope
                drawScope.drawBrushRect(GradientBrushes.gradientBrush)
                return Unit
            }

            14 -> {
                val drawScope = receiver as DrawScope
                drawScope.drawRect(Color2.Black)
                return Unit
            }

            15 -> {
                // The minus applies before the division, and Int division truncates toward zero:
                // 25 gives -25 / 10 = -2, and -7 gives 7 / 10 = 0.
                return -(receiver as Int) / 10
            }

            16 -> {
                // Branches 16 and 17 behave the same: 25 gives 2 and -25 gives -2.
                return (receiver as Int) / 10
            }

            17 -> {
                return (receiver as Int) / 10
            }

            18 -> {
                receiver as LazyItemScope
                // Each of branches 18 to 20 builds a fresh ItemId over a span of 3; the
                // LazyItemScope receiver is only checked by the cast.
                return ItemId(UiHelpers.spanOf(3))
            }

            19 -> {
                receiver as LazyItemScope
                return ItemId(UiHelpers.spanOf(3))
            }

            20 -> {
                receiver as LazyItemScope
                return ItemId(UiHelpers.spanOf(3))
            }

            21 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                graphicsLayerScope.setAlpha(0.3f)
                return Unit
            }

            22 -> {
                receiver as ComposableScope
                // Unlike the other ComposableScope branches, the fade helpers in branches 22, 24,
                // 26 and 27 receive the scope itself.
                return UiHelpersKt.fadeInTransition(receiver)
            }

            23 -> {
                receiver as ComposableScope
                return Transitions.none
            }

            24 -> {
                receiver as ComposableScope
                return UiHelpersKt.fadeOutTransition(receiver)
            }

            25 -> {
                receiver as ComposableScope
                return Animations.create(null, 3)
            }

            26 -> {
                receiver as ComposableScope
                return UiHelpersKt.fadeInTransition(receiver)
            }

            27 -> {
                receiver as ComposableScope
                return UiHelpersKt.fadeOutTransition(receiver)
            }

            28 -> {
                receiver as ComposableScope
                return ListState.none
            }

            else -> {
                receiver as ComposableScope
                return Animations.create(null, 3)
            }
        }
    }
}
