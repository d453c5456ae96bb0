/*
 * Maps a display state to a scenario-mode flag, 1 for Scenario and 0 for everything else, and
 * saves it to the room's settings through the use case.
 */
package app.chat3

import app.avatar.state.ChatRoomDisplayState

internal suspend fun BaseChatViewModel.setChatMode(displayState: ChatRoomDisplayState) {
    val scenarioMode = when (displayState) {
        is ChatRoomDisplayState.Scenario -> 1
        ChatRoomDisplayState.Active,
        ChatRoomDisplayState.Inactive -> 0
        // The room's other display states carry no chat mode.
        else -> 0
    }

    chatRoomUseCase.updateRoomSettings(
        chatRoomId,
        scenarioMode
    )
}
