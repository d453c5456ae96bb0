package app.ui.components

import androidx.navigation.NavGraphBuilder
import post.postGraph

/**
 * Formatting helpers the player overlays share, and the post routes of a tab's graph.
 */
object ComposeUtils {
    /** A playback time in milliseconds as the player shows it ("m:ss", or "h:mm:ss"). */
    @JvmStatic
    fun formatDuration(millis: Long): String = app.util.formatDuration(millis)

    /** Registers the post routes in [builder] (post.postGraph, edge to edge); their results go to [onResult]. */
    @JvmStatic
    fun addPostDestination(builder: NavGraphBuilder, onResult: (Any?) -> Unit) = builder.postGraph(onResult, true)
}
