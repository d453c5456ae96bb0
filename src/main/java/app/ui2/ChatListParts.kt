package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.ChatRoomState
import app.avatar.state.ViewMode
import app.chat.ChatItem
import app.chat.ChatMessages

/* The pieces that app/ui2's chat list (ChatScreens, ChatListBuilder, ChatItemContent) calls. */

/** A remembered flag, read as a call. */
class RememberedFlag(private val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = flag
}

/** The room's colours: those of the room ([ChatRoomScreenState.chatRoom]). */
internal val ChatRoomScreenState.theme: ChatRoomState
    get() = chatRoom

/** The room's main colour, its chat background's. */
internal val ChatRoomState.primaryColor
    get() = chatBackgroundColor

/** The character shows as a portrait (its Live2D stage is switched off) in the discharged room. */
internal fun ViewMode.isDischarged(): Boolean = this == ViewMode.Portrait

/** The chat screen's callbacks: the list's events, and a tap on its background. */
interface ChatScreenCallbacks : ChatRoomCharacterState {
    fun onBackgroundTapped()
}

/** The list's shared item contents. */
object ScaffoldStateInstances {
    /** The item after the messages (at the top of the reversed list): it shows nothing. */
    val none: @Composable LazyItemScope.() -> Unit = {}
}

/** [ChatItemContent] over the room's [messages]. */
@Suppress("UNCHECKED_CAST")
fun ChatItemContent(
    messages: ChatMessages, isStreaming: Boolean, canReply: () -> Boolean, isBusy: () -> Boolean,
    isRetryAllowed: () -> Boolean, chatState: ChatRoomScreenState, callbacks: ChatRoomCharacterState, caution: String,
    isAtLatestItem: MutableState<Boolean>, isLatestItemScrollOffsetZero: MutableState<Boolean>,
) = ChatItemContent(
    messages.items as List<ChatItem>, isStreaming, canReply, isBusy, isRetryAllowed, chatState, callbacks, caution,
    isAtLatestItem, isLatestItemScrollOffsetZero,
)

/** [count] items whose content is the composable lambda [itemContent] (item scope, index). */
internal fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }

/** A state read through a mutable state's face: the list only reads it. */
private class ReadState(private val state: State<Boolean>) : MutableState<Boolean> {
    override var value: Boolean
        get() = state.value
        set(@Suppress("UNUSED_PARAMETER") value) = Unit
    override fun component1() = value
    override fun component2(): (Boolean) -> Unit = {}
}

/**
 * The chat list's items ([ChatListBuilder]) in this list: the room's messages, visible while the
 * room is not [discharged], then its last item.
 */
fun LazyListScope.chatRoomItems(
    state: ChatRoomScreenState, discharged: Boolean, forceVisible: () -> Boolean, scheduledToScrollToLatest: () -> Boolean,
    opponentInputting: () -> Boolean, onEvent: ChatRoomCharacterState, generativeAiCaution: String,
    isAtLatest: State<Boolean>, isScrollInProgress: State<Boolean>,
) = ChatListBuilder(
    state, !discharged, forceVisible, scheduledToScrollToLatest, opponentInputting, onEvent, generativeAiCaution,
    ReadState(isAtLatest), ReadState(isScrollInProgress),
)(this)
