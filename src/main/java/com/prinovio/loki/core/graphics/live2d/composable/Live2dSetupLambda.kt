package com.prinovio.loki.core.graphics.live2d.composable

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument setup of the routes that show Live2D content, chosen by [kind]: 10 declares the gacha
 * id path segment of the gacha purchase route.
 */
class Live2dSetupLambda<R>(val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            10 -> (arg as NavArgumentBuilder).type = NavType.IntType
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
