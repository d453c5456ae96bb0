/*
 * Packs the arguments of ChatMessageList, Live2dAvatar or PostComment into one object, so that
 * call can be repeated as a Composer-and-flags function. Each public constructor stores a variant
 * number and spreads its arguments over the shared slots. Invoke switches on the variant and casts
 * the slots back into the callee's parameter order. It passes on the changed value captured at
 * construction and ignores the changedFlags it receives.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.avatar.Live2dAvatar
import app.avatar.state.ChatRoomInventoryState
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.Live2dState
import comment.CommentIdPair
import app.comments2.CommentsViewModel
import app.social.moderation.PostCommentState
import com.prinovio.loki.domain.comments.model.PostComment
import app.ui.compose.CallbackDispatcher
import app.ui.compose.OverlayState

/** Restarts one of three composables with the arguments it was first called with. */
@Suppress("UNCHECKED_CAST")
class RecomposeAction private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val firstFunction: Function<*>,
    private val fourth: Any?,
    private val fifth: Any?,
    private val secondFunction: Function<*>,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * ChatMessageList slots: scheduledToScrollToLatest goes to third, opponentInputting to
     * firstFunction, forceVisible to secondFunction, lazyListState to fourth and onEvent to fifth.
     * Invoke reads them back in this constructor's own parameter order.
     */
    constructor(
        state: ChatRoomScreenState,
        generativeAiCaution: String,
        modifier: Modifier,
        opponentInputting: () -> Boolean,
        forceVisible: () -> Boolean,
        scheduledToScrollToLatest: () -> Boolean,
        lazyListState: LazyListState,
        onEvent: ChatRoomCharacterState,
        changed: Int
    ) : this(
        0,
        state,
        generativeAiCaution,
        scheduledToScrollToLatest,
        opponentInputting,
        lazyListState,
        onEvent,
        forceVisible,
        modifier,
        changed
    )

    /**
     * Live2dAvatar slots: primaryConfig goes to third, ttsPlaying to firstFunction,
     * secondaryConfig to fourth, overlayState to fifth and onTapEvent to secondFunction.
     */
    constructor(
        inventoryState: ChatRoomInventoryState,
        live2dState: Live2dState,
        primaryConfig: B.l_2?,
        ttsPlaying: () -> Boolean,
        secondaryConfig: B.l_2?,
        overlayState: OverlayState?,
        onTapEvent: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) : this(
        1,
        inventoryState,
        live2dState,
        primaryConfig,
        ttsPlaying,
        secondaryConfig,
        overlayState,
        onTapEvent,
        modifier,
        changed
    )

    /**
     * PostComment slots: viewModel goes to third, onReplyClick to firstFunction, commentIdPair to
     * fourth, onClick to fifth and onCharacterProfileClick to secondFunction. Any new variant must
     * keep its slot choices in step with the casts in invoke, because the casts are unchecked and
     * a mismatch shows up only at runtime.
     */
    constructor(
        postState: PostCommentState?,
        callbackDispatcher: CallbackDispatcher?,
        onReplyClick: Function1<*, *>,
        onCharacterProfileClick: Function1<*, *>,
        viewModel: CommentsViewModel?,
        modifier: Modifier,
        commentIdPair: CommentIdPair?,
        onClick: Function1<*, *>?,
        changed: Int
    ) : this(
        2,
        postState,
        callbackDispatcher,
        viewModel,
        onReplyClick,
        commentIdPair,
        onClick,
        onCharacterProfileClick,
        modifier,
        changed
    )

    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Any variant other than 0 or 1 is treated as PostComment. Every call ORs 1 into the
        // stored changed, so bit 0 is set before the value goes through updateChangedFlags.
        when (variant) {
            0 -> ChatMessageList(
                first as ChatRoomScreenState,
                second as String,
                modifier,
                firstFunction as () -> Boolean,
                secondFunction as () -> Boolean,
                third as () -> Boolean,
                fourth as LazyListState,
                fifth as ChatRoomCharacterState,
                composer,
                updateChangedFlags(changed or 1)
            )
            1 -> Live2dAvatar(
                first as ChatRoomInventoryState,
                second as Live2dState,
                third as B.l_2?,
                firstFunction as () -> Boolean,
                fourth as B.l_2?,
                fifth as OverlayState?,
                secondFunction as () -> Unit,
                modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> PostComment(
                first as PostCommentState?,
                second as CallbackDispatcher?,
                firstFunction as (Any?) -> Unit,
                secondFunction as (Any?) -> Unit,
                third as CommentsViewModel?,
                modifier,
                fourth as CommentIdPair?,
                fifth as ((Any?) -> Unit)?,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
