/*
 * Fills a lazy list with one row per chat item, followed by one trailing item. The key,
 * content-type and row-content functions are all built from the same chatMessages, and together
 * with its item count they are handed to LazyListScope.items.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.avatar.state.ChatRoomScreenState
import app.alarm.tts.ListSupplierLambda

class ChatListBuilder(
    private val state: ChatRoomScreenState,
    private val isInputEnabled: Boolean,
    private val forceVisible: () -> Boolean,
    private val scheduledToScrollToLatest: () -> Boolean,
    private val opponentInputting: () -> Boolean,
    private val onEvent: ChatRoomCharacterState,
    private val generativeAiCaution: String,
    private val isAtLatestItem: MutableState<Boolean>,
    private val isLatestItemScrollOffsetZero: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val key = ChatItemMapper(0)
        val chatMessages = state.chatMessages
        val size = chatMessages.items.size
        // Maps a list index to the key of the item at that index.
        val indexedKey = A.N0_2(10, key, chatMessages)
        val contentType = ListSupplierLambda(chatMessages, 2)
        // Arguments bind by position, so names change on the way in: isInputEnabled becomes
        // isStreaming, forceVisible becomes canReply, scheduledToScrollToLatest becomes isBusy and
        // opponentInputting becomes isRetryAllowed.
        val contents = ChatItemContent(
            chatMessages,
            isInputEnabled,
            forceVisible,
            scheduledToScrollToLatest,
            opponentInputting,
            state,
            onEvent,
            generativeAiCaution,
            isAtLatestItem,
            isLatestItemScrollOffsetZero
        )
        val composableLambda =
            c0.b_2(-1091073711, contents, true)
        lazyListScope.items(size, indexedKey, contentType, composableLambda)

        // This item is added after all chat rows, so it always takes the list index equal to size.
        lazyListScope.item(content = ScaffoldStateInstances.none)
    }
}
