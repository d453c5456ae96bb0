/*
 * Stores seven captured values and a changed mask, and replays one of three composables chosen by
 * kind when invoked. Each call sets bit 1 in the stored mask to force the callee to run, passes
 * the result through updateChangedFlags, and casts the generic fields to the callee's parameter
 * types; the Int given to invoke is ignored.
 */
package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.comments.ParentComment
import app.comments.ReportTarget
import app.callbacks.CommentComposables
import app.callbacks.PostActionHandler
import app.callbacks.RevealState
import com.prinovio.loki.domain.user.model.User

// Re-invokes one of several composables with its captured arguments; [kind] selects which.
class ScreenContentAction(
    val title: Any?,
    val user: Any?,
    val revealState: Any?,
    val enabled: Boolean,
    val handler: Any?,
    val focusRequester: Any?,
    val stateHolder: Any?,
    val changedBits: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * This typed constructor always sets kind 2, so objects built with it reach the else branch.
     * It takes enabled after focusRequester, while the primary constructor takes it fourth, and it
     * reorders the values to match.
     */
    constructor(
        title: String,
        user: ReportTarget,
        revealState: ReportTarget,
        handler: ActionDispatcher2,
        focusRequester: FocusRequester,
        enabled: Boolean,
        stateHolder: Modifier,
        changedBits: Int,
    ) : this(title, user, revealState, enabled, handler, focusRequester, stateHolder, changedBits, 2)

    override fun invoke(p1: Composer, p2: Int) {
        // Any kind other than 0 or 1 goes to the else branch, so a primary-constructor caller with
        // an unexpected kind must supply that branch's argument types or the casts throw.
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changedBits or 1)
                // Kind 0 casts user, revealState and handler to String and gives focusRequester
                // and stateHolder other handler types, so the field names do not describe their
                // contents here.
                FollowingComposables.FollowingRow(
                    title as String,
                    user as String,
                    revealState as String,
                    enabled,
                    handler as String,
                    focusRequester as FollowingToggleHandler,
                    stateHolder as SwitchableTask,
                    p1,
                    flags
                )
            }

            1 -> {
                val flags = updateChangedFlags(changedBits or 1)
                CommentComposables.CommentItem(
                    title as ParentComment,
                    user as User,
                    revealState as RevealState,
                    enabled,
                    handler as PostActionHandler,
                    focusRequester as ActionHandler,
                    stateHolder as Modifier,
                    p1,
                    flags
                )
            }

            else -> {
                val flags = updateChangedFlags(changedBits or 1)
                CommentComposables.CommentInput(
                    title as String,
                    user as ReportTarget,
                    revealState as ReportTarget,
                    handler as ActionDispatcher2,
                    focusRequester as FocusRequester,
                    enabled,
                    stateHolder as Modifier,
                    p1,
                    flags
                )
            }
        }
    }
}
