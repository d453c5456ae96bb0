package app.result

import app.events.FetchState
import kotlinx.collections.immutable.ImmutableList

/**
 * Has no defaults, so all three fields must be supplied at construction.
 */
data class SavedPostsScreenState(
    val editMode: Boolean,
    val posts: ImmutableList<PostPreview>,
    val fetchState: FetchState
) {
    companion object {
        /** copy() for the Java reducers (app.profile2): bit i of mask set keeps field i of state, a clear bit takes the argument. */
        @JvmStatic
        fun copy(state: SavedPostsScreenState, editMode: Boolean, posts: ImmutableList<PostPreview>?, fetchState: FetchState, mask: Int) =
            state.copy(
                editMode = if (mask and 1 != 0) state.editMode else editMode,
                posts = if (mask and 2 != 0 || posts == null) state.posts else posts,
                fetchState = if (mask and 4 != 0) state.fetchState else fetchState,
            )
    }
}
