package navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/*
 * The home tab graph's transitions and contents are objects that take their scope as a plain
 * argument; these give them the types that NavGraphBuilder.composable takes.
 */

/** This transition object as an enter transition of a destination. */
@Suppress("UNCHECKED_CAST")
internal fun Function1<Any?, Any?>.asEnter(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
    this as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?

/** This transition object as an exit transition of a destination. */
@Suppress("UNCHECKED_CAST")
internal fun Function1<Any?, Any?>.asExit(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
    this as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

/**
 * This composable lambda as the content of a destination. A composable lambda is a Function2 as
 * well as a Function4, so a cast to the function type (which checks the first arity) would fail.
 */
internal fun Any.asContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = uncheckedCast(this)

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T

/** The graphs' transition objects under the name the character tab's graph (navigation3.NavGraphHandler) gives them: 17 fades in, 18 fades out. */
typealias NavTransition = NavRouteBuilder
