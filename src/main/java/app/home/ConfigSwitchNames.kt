package app.home

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/*
 * The members of navigation's builders and of Density under the short names that ConfigSwitchFunction
 * (kinds 15 and 18-22, 27) uses.
 */

/** launchSingleTop. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

/** popUpTo([route]), with [popUpToBuilder] run on its PopUpToBuilder. */
fun NavOptionsBuilder.b(popUpToBuilder: Function1<Any?, Any?>, route: String) {
    popUpTo(route) { popUpToBuilder(this) }
}

/** inclusive. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

/** The argument that the builder builds: its type ([NavArgumentFields.d]) and whether it may be null ([NavArgumentFields.a]). */
val NavArgumentBuilder.a: NavArgumentFields get() = NavArgumentFields(this)

class NavArgumentFields(private val builder: NavArgumentBuilder) {
    var d: NavType<*>
        get() = builder.type
        set(value) {
            builder.type = value
        }

    var a: Boolean
        get() = builder.nullable
        set(value) {
            builder.nullable = value
        }
}

/** [value] dp in pixels. */
fun Density.f0(value: Int): Float = value.dp.toPx()
