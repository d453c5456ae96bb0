/*
 * Holds the episode id, index and both click callbacks so that the row can be composed again later
 * from a Composer alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui6.showEpisodeRow

// Re-invokes the episode row with its captured arguments on recomposition.
internal class EpisodeClickContent(private val episodeId: Int, private val episodeIndex: Int, private val profileClickAction: UserProfileClickAction, private val onEpisodeClick: Function0<Unit>, private val changedFlags: Int) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument is not used; the flags saved at construction, with their lowest bit
        // set, are passed instead.
        showEpisodeRow(episodeId, episodeIndex, profileClickAction, onEpisodeClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
