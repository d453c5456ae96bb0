/*
 * For kind 0, returns how many media items the post holds; any other kind dispatches a ViewPost
 * tracking event with the post id, character id and character name, then returns Unit.
 */
package app.feed

import app.analytics2.TrackingManager
import app.analytics.event.ViewPost

class StateAction(val state: PostItemUiState, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return state.postMedias.size
            else -> TrackingManager.dispatchEvent(ViewPost(state.postId, state.characterId, state.characterName), null)
        }
        return Unit
    }
}
