/*
 * Gathers many small, unrelated lambdas behind one Function1, with kind choosing the behaviour.
 * The behaviours cover navigation argument setup, enter and exit transitions, page name lookup, an
 * identity on Int, semantics and drawing tweaks, serializer lookup, a type check, a graphics layer
 * transform and review result tracking. Each branch casts its argument to the type it expects, so
 * using a kind at the wrong call site throws ClassCastException. Branches that only configure
 * their argument return Unit, and the rest return the computed value. Every kind above 28 is
 * treated as an in-app review result.
 */
package navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.event.InAppReviewResultEvent
import app.analytics.event.InAppReviewStatus
import app.analytics2.TrackingManager
import app.signup2.Page
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import review.InAppReviewResult
import transitions.ComposableAnimations
import types.SimpleTypeDescriptor
import types.TypeDescriptor

class NavRouteBuilder(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The opt-in covers KClass.serializerOrNull, which kotlinx.serialization marks as internal
     * API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 3 and 4 each declare an optional string argument. They use StringType
            // with nullable set to true, so the value may be absent or null.
            0 -> {
                val builder = p as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                return Unit
            }
            1 -> {
                val builder = p as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                return Unit
            }
            // Kind 2 declares an Int argument that becomes 0 when the route does not supply it.
            2 -> {
                val builder = p as NavArgumentBuilder
                builder.type = NavType.IntType
                builder.defaultValue = 0
                return Unit
            }
            3 -> {
                val builder = p as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                return Unit
            }
            4 -> {
                val builder = p as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                return Unit
            }
            // Kind 5 declares a Boolean argument that becomes false when the route does not supply
            // it.
            5 -> {
                val builder = p as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = false
                return Unit
            }
            // Kind 6 declares a string argument with neither nullable nor a default, so the route
            // must always supply it.
            6 -> {
                val builder = p as NavArgumentBuilder
                builder.type = NavType.StringType
                return Unit
            }
            7 -> {
                // Kinds 7, 13 and 15 give no enter animation, and 8, 14 and 16 give no exit
                // animation. The cast only checks the argument's type.
                p as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            8 -> {
                p as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            9 -> {
                val page = p as Page
                // Returns the simple name of the runtime subclass, not of Page itself. The result
                // is null for an anonymous class.
                return page::class.simpleName
            }
            10 -> {
                val value = p as Int
                // Returns its Int argument unchanged; any other argument type throws.
                return value
            }
            11 -> {
                val receiver = p as SemanticsPropertyReceiver
                // Marks the node as a traversal group, so accessibility traversal visits its
                // children together before moving on.
                receiver.isTraversalGroup = true
                return Unit
            }
            12 -> {
                val drawScope = p as DrawScope
                // Fills the whole draw area with black, because drawRect defaults to the scope's
                // full size from the origin.
                drawScope.drawRect(Color.Black)
                return Unit
            }
            13 -> {
                p as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            14 -> {
                p as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            15 -> {
                p as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            16 -> {
                p as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            17 -> {
                p as AnimatedContentTransitionScope<*>
                // Kinds 17, 19 and 21 fade in and 18 fades out. Kinds 20 and 22 give no exit
                // animation, so a screen using 19 to 22 fades in but leaves instantly.
                return fadeIn()
            }
            18 -> {
                p as AnimatedContentTransitionScope<*>
                return fadeOut()
            }
            19 -> {
                p as AnimatedContentTransitionScope<*>
                return fadeIn()
            }
            20 -> {
                p as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            21 -> {
                p as AnimatedContentTransitionScope<*>
                return fadeIn()
            }
            22 -> {
                p as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            23 -> {
                val transitionScope = p as AnimatedContentTransitionScope<*>
                // Kind 23 passes the transition scope to ComposableAnimations.loopingTweenSpec and
                // returns its result.
                return ComposableAnimations.loopingTweenSpec(transitionScope)
            }
            24 -> {
                // Example: a class with a generated serializer gets that serializer, an interface
                // without one gets a PolymorphicSerializer, and a plain class without one gets
                // null.
                val kotlinClass = p as KClass<Any>
                // Interfaces without a generated serializer fall back to polymorphic serialization.
                return kotlinClass.serializerOrNull()
                    ?: if (kotlinClass.java.isInterface) PolymorphicSerializer(kotlinClass) else null
            }
            25 -> {
                val kotlinClass = p as KClass<Any>
                // This is the same lookup as kind 24. The result is then wrapped with nullable so
                // null values can be encoded too; the safe call keeps a missing serializer as
                // null.
                val serializer = kotlinClass.serializerOrNull()
                    ?: if (kotlinClass.java.isInterface) PolymorphicSerializer(kotlinClass) else null
                return serializer?.nullable
            }
            26 -> {
                p as AnimatedContentTransitionScope<*>
                // Returns a content transform that fades the new content in while fading the old
                // content out.
                return fadeIn() togetherWith fadeOut()
            }
            27 -> {
                val type = p as TypeDescriptor
                // True for any SimpleTypeDescriptor, including subclasses, and false for other
                // descriptors.
                return type is SimpleTypeDescriptor
            }
            28 -> {
                val layerScope = p as GraphicsLayerScope
                // The layer is anchored at its top centre. It then shifts right by 150 times the
                // density and grows 18% on both axes. For example, at density 2.0 the shift is 300
                // px.
                layerScope.transformOrigin = TransformOrigin(0.5f, 0.0f)
                layerScope.translationX = layerScope.density * 150
                layerScope.scaleX = 1.18f
                layerScope.scaleY = 1.18f
                return Unit
            }
            else -> {
                val result = p as InAppReviewResult
                // The match is on ordinal, so the declaration order of InAppReviewResult decides
                // the status: 0 is completed, 1 is canceled, 2 is failure, and any higher ordinal
                // throws.
                when (result.ordinal) {
                    0 -> TrackingManager.dispatchEvent(
                        InAppReviewResultEvent(InAppReviewStatus.COMPLETED),
                        null
                    )
                    1 -> TrackingManager.dispatchEvent(
                        InAppReviewResultEvent(InAppReviewStatus.CANCELED),
                        null
                    )
                    2 -> TrackingManager.dispatchEvent(
                        InAppReviewResultEvent(InAppReviewStatus.FAILURE),
                        null
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
