package app.episode3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.content.ActionRunner
import app.feed.SetNicknameState
import app.profile2.SavedPost
import app.profile2.id
import app.result.SavedPostsScreenState
import app.result.canSubmit
import com.prinovio.loki.domain.contents.model.Character

/**
 * Click action whose behavior is chosen by [kind]:
 * - 0: sets [state] (a MutableState<Boolean>) to true and passes the id of the
 *   [item] character to [payload].
 * - any other kind: when the screen state held in [item] allows it, submits the
 *   post from [payload] through [state].
 */
class EpisodeClickAction(
    private val kind: Int,
    private val state: Any?,
    private val payload: Any?,
    private val item: Any?
) : Function0<Unit> {
    /**
     * The casts are not checked against kind, so mismatched constructor arguments fail with an
     * exception at click time.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> (state as MutableState<Boolean>).run {
            // The flag is set before the callback runs, so the callback already sees it as true.
            value = true
            (payload as (String) -> Unit).invoke((item as Character).id)
        }
        else -> {
            val editState = (item as State<SavedPostsScreenState>).value
            // A click while canSubmit is false does nothing.
            if (editState.canSubmit) {
                val post = payload as SavedPost
                (state as SetNicknameState).submit(
                    true,
                    ActionRunner(post.id, null)
                )
            } else Unit
        }
    }
}
