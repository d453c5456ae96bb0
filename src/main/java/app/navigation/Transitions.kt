package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/*
 * The transitions of the app's navigation graphs: screens fade in and out, and pushed detail
 * screens slide in from the end and slide back out to it.
 */

/** A screen that is opened fades in. */
fun defaultEnterTransition(): EnterTransition = fadeIn()

/** A screen that is covered fades out. */
fun defaultExitTransition(): ExitTransition = fadeOut()

/** A screen that comes back when the one above is popped fades in. */
fun defaultPopEnterTransition(): EnterTransition = fadeIn()

/** A pushed screen slides in from the end edge. */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideEnterTransition(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)

/** A popped screen slides out to the end edge. */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideExitTransition(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
