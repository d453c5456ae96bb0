/*
 * Reacts to each emitted room mode: DISCHARGE turns TTS off for all chats in the room and tracks a
 * DischargeEnergyEvent, while any other mode turns TTS back on and clears blur for all chats. emit
 * only forwards to handleMode.
 */
package app.chat3

import app.analytics.event.DischargeEnergyEvent
import app.analytics2.TrackingManager
import com.prinovio.loki.domain.chat.model.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomModeCollector(
    private val viewModel: ChatRoomViewModel,
) : FlowCollector<ChatRoom.ChatRoomMode>, ChatRoomStateBinder {
    override suspend fun emit(value: ChatRoom.ChatRoomMode) {
        handleMode(value)
    }

    override suspend fun handleMode(it: ChatRoom.ChatRoomMode) {
        val chatUseCase = viewModel.chatUseCase
        if (it == ChatRoom.ChatRoomMode.DISCHARGE) {
            chatUseCase.updateAllChatsTTSEnabled(viewModel.chatRoomId, false)
            // When no chat is selected, the event carries empty strings for id and name.
            TrackingManager.dispatchEvent(
                DischargeEnergyEvent(
                    charId = viewModel.selectedChatFlow.value?.id ?: "",
                    charName = viewModel.selectedChatFlow.value?.name ?: "",
                    chatroomId = viewModel.chatRoomId,
                ),
                null,
            )
        } else {
            chatUseCase.updateAllChatsTTSEnabled(viewModel.chatRoomId, true)
            chatUseCase.clearBlurForAllChats(viewModel.chatRoomId)
        }
    }
}
