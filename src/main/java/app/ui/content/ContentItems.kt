package app.ui.content

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.result.PostPreview
import app.result.SavedPostsScreenState
import app.ui.saved.SavedPostsViewModel
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.contents.model.Episode
import kotlinx.collections.immutable.toPersistentList

/** [app.episode3.EpisodeCard], run with [composer] (app/ui2/ContentLambda kind 3). */
@Suppress("UNUSED_PARAMETER")
fun EpisodeCard(episode: Episode, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { app.episode3.EpisodeCard(episode, modifier) }

/**
 * A list item's tap (app/ui2/ContentLambda): kind 0 picks a character ([target] is the picked
 * state, [callback] gets the character); kind 1 toggles a saved post's selection while the saved
 * posts are edited ([target] is the view model, [screenState] its state).
 */
class ItemClickAction private constructor(
    private val target: Any?,
    private val callback: Any?,
    private val item: Any,
    private val screenState: State<*>?,
    val kind: Int,
) : () -> Unit {
    constructor(picked: MutableState<*>, callback: Function1<*, *>, character: Character, kind: Int) :
        this(picked, callback, character, null, kind)

    constructor(viewModel: SavedPostsViewModel, post: PostPreview, screenState: State<*>, kind: Int) :
        this(viewModel, null, post, screenState, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            (target as MutableState<Any?>).value = item
            (callback as (Character) -> Any?)(item as Character)
        } else {
            val state = screenState!!.value as SavedPostsScreenState
            if (!state.editMode) return
            val post = item as PostPreview
            (target as SavedPostsViewModel).setState(
                state.copy(posts = state.posts.map { if (it.postId == post.postId) it.copy(selected = !it.selected) else it }.toPersistentList()),
            )
        }
    }
}
