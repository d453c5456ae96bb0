/*
 * Builds the Android view for a player. invoke creates a controller-less PlayerView that fills its
 * parent and attaches the holder's player with an error listener that calls onPlayerListener. It
 * paints the shutter and the default artwork in backgroundColor. Any exception during setup
 * returns a plain View in that same color instead.
 */
package app.player

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.ui.PlayerView
import player.MediaPlayerHolder

class PlayerViewFactory(
    private val context: Context,
    private val resizeMode: Int,
    private val exoPlayerController: MediaPlayerHolder,
    private val backgroundColor: Color,
    private val onPlayerListener: () -> Unit
) : (Context) -> View {

    override fun invoke(viewContext: Context): View {
        return try {
            val playerView = PlayerView(context)
            playerView.useController = false
            playerView.resizeMode = resizeMode

            val player = exoPlayerController.player

            // When the holder has no player, no listener is added and the view is given a null
            // player.
            player?.let {
                it.addListener(
                    PlayerErrorListener(onPlayerListener)
                )
            }

            playerView.player = player
            playerView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            playerView.setShutterBackgroundColor(backgroundColor.toArgb())
            // The artwork drawable uses the same color as the shutter, so the area looks the same
            // whether the shutter or the artwork is showing.
            playerView.defaultArtwork = ColorDrawable().apply { setColor(backgroundColor.toArgb()) }
            playerView.artworkDisplayMode = 2

            playerView
        }catch (e: Exception){
            // The fallback view keeps the background color, so a failed setup still shows a solid
            // area in that color.
            val view =View(context)
            view.setBackgroundColor(backgroundColor.toArgb())
            view
        }
    }

}
