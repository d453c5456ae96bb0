package app.ui.nav

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The profile edit graph's route set-up, chosen by [kind]: 3 the detail route's argument (the
 * row's index), 4, 6 and 8 a fade in, 5, 7, 9 and 10 a fade out.
 */
class NavLambda<R>(val kind: Int) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            3 -> (arg as NavArgumentBuilder).type = NavType.IntType
            4, 6, 8 -> fadeIn()
            5, 7, 9, 10 -> fadeOut()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
