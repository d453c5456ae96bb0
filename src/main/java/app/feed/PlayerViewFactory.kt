/*
 * Acts as an AndroidView factory. It builds a PlayerView that fills its parent, keeps the built-in
 * controls hidden and off, crops the video to fill the view, and attaches the given ExoPlayer.
 */
package app.feed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

// Both kinds build a full-size, controller-less PlayerView bound to the given player.
internal class PlayerViewFactory(private val context: Context, private val player: ExoPlayer, private val kind: Int) : (Context) -> Any? {
    /**
     * Views are built from the stored context, not the p1 context passed in.
     */
    override fun invoke(p1: Context): Any? = when (kind) {
        0 -> PlayerView(context).apply {
            hideController()
            // hideController clears any controls already shown, and this line stops touches from
            // bringing them back.
            useController = false
            // Zoom keeps the aspect ratio and crops the video to fill the view.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            // The qualified this selects the class's player rather than PlayerView's own player
            // property.
            setPlayer(this@PlayerViewFactory.player)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

else -> PlayerView(context).apply {
            hideController()
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            setPlayer(this@PlayerViewFactory.player)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
