/*
 * Assembles the chat room screen state from its separate sources. The room and character states
 * come from the pair, and chatRoomId comes from the view model. The live2d, rapport and modal
 * states are read from interactionState, which is also stored whole. The episode-received, message
 * and sidebar states are passed through as given.
 */
package app.chat3

import app.avatar.state.ChatRoomCharacterState
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.ChatRoomSidebarState
import app.avatar.state.ChatRoomState
import app.avatar.state.EpisodeReceivedState
import app.avatar.state.InteractionState
import app.chat.ChatMessages
import app.live2d.Live2dSource

private suspend fun ChatRoomViewModel.combineState(
    live2dSource: Live2dSource,
    chatRoomPair: Pair<ChatRoomState, ChatRoomCharacterState>,
    chatMessages: ChatMessages,
    interactionState: InteractionState,
    episodeReceivedState: EpisodeReceivedState,
    chatRoomSidebarState: ChatRoomSidebarState,
): ChatRoomScreenState = ChatRoomScreenState(
    chatRoomId = chatRoomId,
    chatRoom = chatRoomPair.first,
    character = chatRoomPair.second,
    live2dState = interactionState.live2dState,
    chatMessages = chatMessages,
    interactionState = interactionState,
    rapportState = interactionState.rapportState,
    episodeReceivedState = episodeReceivedState,
    chatRoomModalState = interactionState.chatRoomModalState,
    chatRoomSidebarState = chatRoomSidebarState,
)
