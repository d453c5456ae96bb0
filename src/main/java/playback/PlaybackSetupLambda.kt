package playback

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Route setup of the playback routes, chosen by [kind]: 1 declares the episode url argument of the
 * episode player; 2-5 are the player's enter, exit, pop-enter and pop-exit transitions; 16-18 are
 * the image viewer's enter, pop-enter and pop-exit transitions.
 */
class PlaybackSetupLambda<R>(val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R {
        val result: Any? = when (kind) {
            1 -> (arg as NavArgumentBuilder).type = NavType.StringType
            2, 4, 16, 17 -> fadeIn()
            3, 5, 18 -> fadeOut()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return result as R
    }
}
