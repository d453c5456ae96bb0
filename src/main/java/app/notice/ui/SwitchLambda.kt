/*
 * Bundles many small, unrelated lambdas in one Function1 class, chosen by switchCase:
 * rounded-rectangle and gradient drawing, enter and exit transitions, push-token registration,
 * navigation options, a JSON element descriptor, a JSON map-entry formatter and a UiState name
 * lookup. The argument is cast to the type each case expects, so pairing a switchCase with the
 * wrong argument throws ClassCastException. Cases that only perform side effects fall through to
 * return Unit, while the others return their value directly.
 */
package app.notice.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import app.signup.JsonDescriptorLambda
import app.membership.UiState
import app.ui6.fadeOutTransition
import co.ab180.airbridge.Airbridge
import com.prinovio.loki.domain.core.ServiceResult
import app.core.n_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import n0.b
import n0.e
import n0.i

class SwitchLambda(private val switchCase: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (switchCase) {
            0 -> {
                val drawScope = p1 as DrawScope
                // The radius is converted with the scope's density, so it scales with the screen;
                // at density 2.0 it is 40 px.
                val cornerRadiusPx = with(drawScope) { 20.dp.toPx() }
                drawScope.drawRoundRect(
                    color = Color.e,
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                )
            }
            // Same rounded rectangle as case 0, differing only in the fill colour.
            1 -> {
                val drawScope = p1 as DrawScope
                val cornerRadiusPx = with(drawScope) { 20.dp.toPx() }
                drawScope.drawRoundRect(
                    color = Color.b,
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                )
            }
            // Does nothing and returns Unit.
            2 -> {

            }
            // Cases 3 and 4 pair a fade-in with no exit transition; cases 5–6, 15–16, 17–18, 20–21
            // and 22–23 repeat the same pair.
            3 -> {
                return fadeIn()
            }
            4 -> {
                return ExitTransition.None
            }
            5 -> return fadeIn()
            6 -> return ExitTransition.None
            // Cases 7, 19 and 24 pass the AnimatedContent scope to fadeOutTransition and return
            // its result.
            7 -> {
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                return fadeOutTransition(transitionScope)
            }
            8 -> {
                val token = p1 as String
                // Registers the received push token with Airbridge and returns Unit.
                Airbridge.registerPushToken(token)
            }
            9 -> {
                val builder = p1 as NavOptionsBuilder
                // launchSingleTop keeps a second copy of the destination off the top of the back
                // stack, and restoreState brings back state saved when that destination was
                // popped.
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            10 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Each element's descriptor comes from defer with a JsonDescriptorLambda case, 7
                // to 11, matching the element names in order.
                val elementDescriptor = defer(JsonDescriptorLambda(7))
                builder.element("JsonPrimitive", elementDescriptor)
                val elementDescriptor1 = defer(JsonDescriptorLambda(8))
                builder.element("JsonNull", elementDescriptor1)
                val elementDescriptor2 = defer(JsonDescriptorLambda(9))
                builder.element("JsonLiteral", elementDescriptor2)
                val elementDescriptor3 = defer(JsonDescriptorLambda(10))
                builder.element("JsonObject", elementDescriptor3)
                val elementDescriptor4 = defer(JsonDescriptorLambda(11))
                builder.element("JsonArray", elementDescriptor4)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = p1 as Map.Entry<String, JsonElement>
                val key = entry.key
                val v = entry.value
                val sb = StringBuilder()
                // Formats one object entry as quoted key, colon, then the value's toString; key a
                // with primitive 1 gives "a":1.
                sb.printQuoted(key)
                sb.append(':')
                sb.append(v)
                return sb.toString()
            }
            12 -> {
                val drawScope = p1 as DrawScope
                // Smaller 12.dp radius with a fixed opaque fill instead of a named colour.
                val cornerRadiusPx = with(drawScope) { 12.dp.toPx() }
                drawScope.drawRoundRect(
                    color = Color(0xFF272727),
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                )
            }
            13 -> {
                val drawScope = p1 as ContentDrawScope
                // Draws the node's own content first so both gradient rectangles paint over it;
                // without this call the content would not appear.
                drawScope.drawContent()
                val size = drawScope.size
                // Both rectangles cover the full size, the second drawn over the first; they
                // differ only in the colour list given to n_2.j.
                drawScope.drawRect(
                    brush = n_2.j(listOf(
                        Color.b, Color.i,
                        Color.b), 0f, 14),
                    size = size
                )
                drawScope.drawRect(
                    brush = n_2.j(listOf(
                        Color.i, Color.i,
                        Color.b), 0f, 14),
                    size = size
                )
            }
            14 -> {
                val state = p1 as UiState
                // Returns the simple name of the state's runtime class, which is null for an
                // anonymous class.
                return state::class.simpleName
            }
            15 -> return fadeIn()
            16 -> return ExitTransition.None
            17 -> return fadeIn()
            18 -> return ExitTransition.None
            19 -> {
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                return fadeOutTransition(transitionScope)
            }
            20 -> return fadeIn()
            21 -> return ExitTransition.None
            22 -> return fadeIn()
            23 -> return ExitTransition.None
            24 -> {
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                return fadeOutTransition(transitionScope)
            }
            else -> {
                // Any other switchCase only checks that the argument is a ServiceResult, throwing
                // if not, and then returns Unit.
                p1 as ServiceResult<*>
            }
        }
        return Unit
    }
}
