package callbacks

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * Route setup of the chat routes, chosen by [kind]: 2 and 3 are the chat room list search's enter
 * and exit transitions; 4-9 declare the chat room route's optional arguments; 11 and 12 declare
 * the character id and chat room id path segments of the energy history and shared post routes;
 * 14 and 15 are the options of the episode player and gem store opened from a chat room.
 */
class NavSetupLambda<R>(val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            2 -> fadeIn()
            3 -> fadeOut()
            4, 5, 7 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            6, 8, 9 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            11, 12 -> (arg as NavArgumentBuilder).type = NavType.StringType
            14, 15 -> (arg as NavOptionsBuilder).launchSingleTop = true
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
