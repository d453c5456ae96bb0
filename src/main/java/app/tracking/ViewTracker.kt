package app.tracking

import android.net.Uri
import app.download.AudioPlayer
import app.events.ClearEvent
import app.feed2.FeedViewModel

/**
 * Plays the voice clip of the feed's post that the user chose (the view model's selected uri),
 * as LoadUriCoroutine does: the player is reset, then plays the uri; the clip's end clears the
 * voice state, a failed clip also its uri. Paging to another post stops it, and so does pausing
 * the screen.
 */
class ViewTracker {
    private val player = AudioPlayer()

    fun onMediaChanged(uri: Uri?, viewModel: FeedViewModel) {
        player.reset()
        if (uri != null) {
            player.playUri(uri, { viewModel.updateState(ClearEvent) }, { viewModel.clearSelection() })
        } else {
            viewModel.updateState(ClearEvent)
        }
    }

    fun onPageChanged(viewModel: FeedViewModel) {
        player.reset()
        if (viewModel.selectedCharacterFlow.value != null) viewModel.clearSelection()
    }

    @Suppress("UNUSED_PARAMETER")
    fun stop(viewModel: FeedViewModel) {
        player.pause()
    }
}
