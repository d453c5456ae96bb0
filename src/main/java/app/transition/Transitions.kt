package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/*
 * The navigation graph's default transitions (app/navigation/Transitions.kt) under the package
 * that app.home.ConfigSwitchFunction imports.
 */

fun defaultEnterTransition(): EnterTransition = app.navigation.defaultEnterTransition()

fun defaultExitTransition(): ExitTransition = app.navigation.defaultExitTransition()

fun defaultPopEnterTransition(): EnterTransition = app.navigation.defaultPopEnterTransition()
