package gachaargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument setup of the gacha routes, chosen by [kind]: 15 declares the character id path
 * segment of the gacha inventory route.
 */
class GachaArgSetupLambda<R>(val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            15 -> (arg as NavArgumentBuilder).type = NavType.StringType
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
