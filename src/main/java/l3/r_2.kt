package l3

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** navigation's NavController under its short name. */
typealias r_2 = NavController

/**
 * navigate(route, navOptions) on controller, as the decompiled code calls it statically; mask bit 1
 * leaves navOptions at null.
 */
fun NavController.Companion.r(controller: NavController, route: Any, navOptions: NavOptions?, mask: Int) {
    val options = if (mask and 2 != 0) null else navOptions
    if (route is String) controller.navigate(route, options) else controller.navigate(route, options)
}

/** popBackStack() under the short name that the decompiled code calls. */
fun NavController.t(): Boolean = popBackStack()

/** navigateUp() under the short name that the decompiled code calls. */
fun NavController.s(): Boolean = navigateUp()

/** navigate(route, navOptions) under the short name that the decompiled code calls. */
fun NavController.p(route: String, navOptions: NavOptions?) = navigate(route, navOptions)
