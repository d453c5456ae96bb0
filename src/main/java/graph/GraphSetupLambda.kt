package graph

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Route setup of the root graph, chosen by [kind]: 1-3 declare the arguments of the gacha
 * multi-draw route (draw result JSON, draw option JSON, whether only the result is shown); 4 and 5
 * are the login route's enter and exit transitions.
 */
class GraphSetupLambda<R>(val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            1, 2 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            3 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            4 -> fadeIn()
            5 -> fadeOut()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
