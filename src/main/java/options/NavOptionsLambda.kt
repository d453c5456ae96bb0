package options

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options, chosen by [kind]: 8 opens the settings route once, so a repeated tap does
 * not stack a second copy on top.
 */
class NavOptionsLambda(val kind: Int) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            8 -> builder.launchSingleTop = true
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
