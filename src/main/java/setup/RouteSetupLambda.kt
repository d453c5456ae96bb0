package setup

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Route setup of the root graph, chosen by [kind]: 21 and 22 declare the alarm preview's character
 * id (a path segment) and show-characters flag; 27 declares the home route's total coin argument;
 * 28 and 29 are the home route's enter and exit transitions.
 */
class RouteSetupLambda<R>(val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            21 -> (arg as NavArgumentBuilder).type = NavType.StringType
            22 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            27 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            28 -> fadeIn()
            29 -> fadeOut()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
