package l3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** navigation-compose's NavGraphBuilderKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object F_2 {
    /**
     * composable(route, arguments, deepLinks, enterTransition, exitTransition, popEnterTransition,
     * popExitTransition, content) on builder; each set bit of mask (route is bit 0) leaves that
     * argument at the library's default (no arguments or deep links; pop transitions as the
     * enter and exit ones; enter and exit from the NavHost).
     */
    @JvmStatic
    fun f(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<*>?,
        deepLinks: List<*>?,
        enterTransition: Function1<*, *>?,
        exitTransition: Function1<*, *>?,
        popEnterTransition: Function1<*, *>?,
        popExitTransition: Function1<*, *>?,
        content: Function4<*, *, *, *, *>,
        mask: Int
    ) {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        val enter = if (d(3)) null else enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
        val exit = if (d(4)) null else exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
        builder.composable(
            route,
            if (d(1) || arguments == null) emptyList() else arguments as List<NamedNavArgument>,
            if (d(2) || deepLinks == null) emptyList() else deepLinks as List<NavDeepLink>,
            enter,
            exit,
            if (d(5)) enter else popEnterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
            if (d(6)) exit else popExitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
            null,
            uncheckedCast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content)
        )
    }

    /** [value] as [T], unchecked: a ComposableLambdaImpl passes for any composable function type. */
    private fun <T> uncheckedCast(value: Any): T = value as T
}
