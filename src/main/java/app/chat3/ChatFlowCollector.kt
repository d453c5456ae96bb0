/*
 * A collector placed between an upstream flow and a downstream collector, with the integer mode
 * choosing how each value is handled. In mode 0 a raw chat list becomes UI chat items with date
 * dividers, and the whole list is emitted. Every other mode casts the value to one chat event type
 * and forwards it only when it belongs to the view model's chat room. Along the way it reads and
 * clears one-shot view model state (auto-play flag, refreshed chat, pending rapport) and writes
 * the episode refresh flow.
 */
package app.chat3

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.viewModelScope
import app.avatar.state.EpisodeReceivedState
import app.chat.ChatItem
import app.chat.DateDivider
import app.chat.EpisodeItem
import app.chat.ImageChatItem
import app.chat.MediaPostItem
import app.chat.MessageInfo
import app.chat.MessageState
import app.chat.ScenarioTriggerMessage
import app.chat.TextMessage
import app.chat.UserMessage
import app.analytics.event.ClickReceiveMsgRefresh
import app.analytics2.TrackingManager
import app.chat.ChatMessage
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatEvent
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each instance is built for one upstream element type, so mode must match it.
 */
class ChatFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ChatRoomViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * The casts assume that match; a value of another type throws ClassCastException instead of
     * being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                run { this.collectChats(value as List<Chat>) }
            }
            1 -> {
                if (((value as ChatEvent.OpponentInputtingChat).chatRoomId == viewModel.chatRoomId)) {
                    downstream.emit(value)
                }
            }
            2 -> {
                if (((value as ChatEvent.ScenarioChatModeUpdated).chatRoomId == viewModel.chatRoomId)) {
                    downstream.emit(value)
                }
            }
            3 -> {
                if (((value as ChatEvent.ChatRoomModeChanged).chatRoomId == viewModel.chatRoomId)) {
                    downstream.emit(value)
                }
            }
            else -> {
                // Any mode outside 0–3, negative ones included, lands here.
                val chatReceived = value as ChatEvent.ChatReceived
                val chatroomId = viewModel.chatRoomId
                // All three checks must pass: same room, type not "blur", and flag set.
                if (chatReceived.chatRoomId == chatroomId && chatReceived.type != "blur" && chatReceived.flag) {
                    downstream.emit(value)
                }
            }
        }
    }

    private suspend fun collectChats(list: List<Chat>) {
        val episodeIdToFocus = viewModel.episodeIdToFocus
        val refreshFlow = viewModel.refreshFlow
        // The focus id is not cleared, so this lookup runs on every list emission and sets the
        // flow to null when no chat carries that episode.
        if (episodeIdToFocus != null) {
            refreshFlow.update {
                list.firstOrNull { chat -> chat.episode?.id == episodeIdToFocus }?.episode
            }
        }
        if (viewModel.autoPlayRecentEpisode == true) {
            // Cleared before the work below, so auto-play happens at most once, on the first list
            // seen while the flag is true.
            viewModel.autoPlayRecentEpisode = false
            val playableChat = list.asSequence().filter { it.isPlayable }.firstOrNull()
            if (playableChat != null) {
                val chatId = playableChat.chatId
                // Launched in the view model scope so playback does not delay emitting the list.
                viewModel.viewModelScope.launch { viewModel.playChat(chatId) }
            }
            val recentEpisode = list.asSequence()
                .filter { it.episode != null }
                .map { it.episode }
                .lastOrNull()
            // This runs after the focus lookup and overwrites its value; if no chat has an
            // episode, the flow becomes null.
            refreshFlow.update { recentEpisode }
        }

        val items: List<ChatMessage> = list.mapIndexed { index, chat ->
            val previous = list.getOrNull(index + 1)
            val next = list.getOrNull(index - 1)
            val previousInfo = previous?.let { MessageInfo(it.localId, it.createdAt, it.senderType) }
            val nextInfo = next?.let { MessageInfo(it.localId, it.createdAt, it.senderType) }
            // Sender type 0 is the opponent, whose chats become content items; types 1 and 2 are user messages.
            when (chat.senderType.ordinal) {
                0 -> {
                    val playable = if (chat.isPlayable) EpisodeReceivedState.PLAYABLE else EpisodeReceivedState.NOT_PLAYABLE
                    when (chat.contentType.ordinal) {
                        0 -> TextMessage(
                            chat.chatId, chat.message, chat.createdAt, chat.payload, previousInfo, nextInfo,
                            chat.originType, null, null, playable, chat.marked,
                        )
                        1 -> MediaPostItem(
                            chat.chatId, chat.message, chat.createdAt, chat.payload, previousInfo, nextInfo,
                            chat.mediaPost, chat.originType, null, null, playable, chat.marked,
                        )
                        2 -> EpisodeItem(
                            chat.chatId, chat.message, chat.createdAt, chat.payload, previousInfo, nextInfo,
                            chat.originType, chat.episode, chat.marked,
                        )
                        3 -> ScenarioTriggerMessage(
                            chat.chatId, chat.message, chat.createdAt, chat.payload, previousInfo, nextInfo,
                            chat.originType, chat.episode,
                        )
                        4 -> ImageChatItem(
                            chat.chatId, chat.message, chat.createdAt, chat.payload, previousInfo, nextInfo,
                            chat.originType, chat.episode, null, null, playable, chat.marked, chat.imageChat,
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                1, 2 -> {
                    val status = chat.status
                    // Only a chat with SUCCESS status uses the server chat id; failed or pending
                    // ones keep their local id.
                    val id = if (status == Chat.ChatStatus.SUCCESS) chat.chatId else chat.localId
                    // Chat status order: success, failure, pending.
                    val state = when (status.ordinal) {
                        0 -> MessageState.SUCCESS
                        1 -> MessageState.FAILURE
                        2 -> MessageState.PENDING
                        else -> throw NoWhenBranchMatchedException()
                    }
                    UserMessage(id, chat.message, chat.createdAt, previousInfo, nextInfo, state)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Made mutable so the rapport replacement and divider insertion below can edit it in
        // place.
        val chatItems = items.toMutableList()

        val refreshedChat = viewModel.refreshedChat
        if (refreshedChat != null) {
            val textMessage = chatItems.firstOrNull { it is TextMessage }
            val character = viewModel.character.value
            // The event is tracked and refreshedChat cleared only when a character is loaded;
            // otherwise it stays set and is retried on the next emission.
            if (character != null) {
                TrackingManager.track(
                    ClickReceiveMsgRefresh(
                        character.id,
                        character.name,
                        viewModel.chatRoomId,
                        refreshedChat.chatId,
                        textMessage?.message ?: "",
                    ),
                    null,
                )
                viewModel.refreshedChat = null
            }
        }

        val rapport = viewModel.pendingRapport
        if (rapport != null) {
            val textMessage = chatItems.firstOrNull { it is TextMessage }
            val message = textMessage as? TextMessage
            // The rapport goes onto the first TextMessage only; with none in the list it stays
            // pending for a later emission.
            if (message != null) {
                replaceItem(
                    chatItems,
                    textMessage,
                    message.copy(rapportGrade = rapport.currentGrade, rapportPoint = rapport.scoreVariation),
                )
                viewModel.pendingRapport = null
            }
        }

        // Insert a date divider after the last item of each day.
        val lastItemsOfDay = chatItems.groupBy { it.updatedDate.dayKey }.values.mapNotNull { it.lastOrNull() }
        for (item in lastItemsOfDay) {
            // The index is looked up again on each pass because earlier insertions shift
            // positions; for [a(day1), b(day1), c(day2)] the result is [a, b, divider, c,
            // divider].
            val index = chatItems.indexOf(item)
            // The !! throws if an item's dayKey is null.
            val key = (-item.updatedDate.dayKey!!).toString()
            val date = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                .format(item.updatedDate.timestamp * 1000)
            chatItems.add(index + 1, DateDivider(key, date, item.createdAt))
        }
        downstream.emit(chatItems)
    }
}
