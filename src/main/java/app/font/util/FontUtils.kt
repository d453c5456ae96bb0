package app.font.util

import androidx.navigation.NavGraphBuilder
import invite.inviteGraph

/** The invite-friends route of a tab's graph. */
object FontUtils {
    /**
     * Registers the invite-friends route (invite.INVITE_FRIENDS_ROUTE) in [builder]; its results go
     * to [onResult].
     */
    @JvmStatic
    fun addRoute(builder: NavGraphBuilder, onResult: (Any?) -> Unit) = builder.inviteGraph(onResult)
}
