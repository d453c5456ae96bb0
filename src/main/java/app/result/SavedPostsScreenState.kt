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
)
