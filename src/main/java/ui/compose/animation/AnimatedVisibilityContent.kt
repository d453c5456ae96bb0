/*
 * Builds AnimatedVisibility content lambdas bound to an ActionHandler: one draws the drawer, one
 * the theme wrapper, and one a scrim that dispatches DrawerOutside when triggered.
 */
package ui.compose.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.home.SelectionDispatch
import common.drawerContent
import navigation2.CapturedHandler as ActionHandler
import screens.drawerScrim
import screens.themeWrapper

fun drawerVisibilityContent(x: ActionHandler): @Composable AnimatedVisibilityScope.() -> Unit = {
    drawerContent(x, null)
}

fun themeVisibilityContent(x: ActionHandler): @Composable AnimatedVisibilityScope.() -> Unit = {
    themeWrapper(x)
}

fun scrimVisibilityContent(x: ActionHandler): @Composable AnimatedVisibilityScope.() -> Unit = {
    drawerScrim({ x.dispatch(SelectionDispatch.DrawerOutside) }, null)
}
