/*
 * Packs many unrelated one-argument functions into one class, dispatched on the constructor id.
 * The jobs are reading a probability's rate, typing a navigation argument as a string, returning
 * screen enter and exit transitions, and clearing a screen state's list. Each id expects its own
 * argument type, and a wrong pairing throws ClassCastException at the cast. Any id outside 0 to 28
 * falls into the state branch.
 */
package app.gacha.draw2

import org.orbitmvi.orbit.syntax.IntentContext
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.navigation.defaultEnterTransition
import app.navigation.defaultExitTransition
import app.navigation.defaultPopEnterTransition
import app.navigation.slideEnterTransition
import app.navigation.slideExitTransition
import com.prinovio.loki.domain.gacha.model.GachaProbability
import dalvovik.DalvoVikScreenState

/**
 * Shared single-argument lambdas (navigation arguments, screen transitions, state reducers), chosen by [id].
 */
class NavGraphLambda(private val id: Int) : (Any?) -> Any? {
    /**
     * Needed for the generic scope casts, where only the raw type is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (id) {
            0 -> (value as GachaProbability).rate
            // Mutates the builder in place and returns Unit as the lambda's result.
            1, 6, 9 -> {
                (value as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            2 -> defaultEnterTransition()
            3, 5 -> defaultExitTransition()
            4 -> defaultPopEnterTransition()
            7, 10, 14, 17, 20, 22, 24, 27 -> EnterTransition.None
            8, 11, 13, 23, 25 -> ExitTransition.None
            // These ids, and those on the next line, call slide extensions on the scope passed in.
            // The fixed transition ids ignore their argument.
            12, 16, 19, 26 -> (value as AnimatedContentTransitionScope<NavBackStackEntry>).slideEnterTransition()
            15, 18, 21, 28 -> (value as AnimatedContentTransitionScope<NavBackStackEntry>).slideExitTransition()
            else -> ((value as IntentContext<*>).state as DalvoVikScreenState).copy(list = null)
        }
}
