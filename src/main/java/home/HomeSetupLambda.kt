package home

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Route setup of the home and sign-up routes, chosen by [kind]: 0-5 declare the home route's
 * optional arguments (current coins, chat room id, initial page, destination, analytics ref,
 * whether to open membership); 13-16 are the sign-up route's enter, exit, pop-enter and pop-exit
 * transitions.
 */
class HomeSetupLambda<R>(val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            0, 1, 3, 4 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            2 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.IntType
                builder.defaultValue = 0
            }
            5 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            13, 15 -> fadeIn()
            14, 16 -> fadeOut()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
