package app.ui.helpers

import app.avatar.state.FullScreen
import app.avatar.state.FullScreenType

/**
 * Helpers that the app's files name on app.ui.helpers.UiHelpers (an R8-merged class that is not in
 * the tree), each written from its callers.
 */
object UiHelpers {
    /** Whether a full-screen chat room shows the character's Live2D model: every type but the illustration. */
    @JvmStatic
    fun isLive2d(state: FullScreen): Boolean = state.type != FullScreenType.ILLUSTRATION
}
