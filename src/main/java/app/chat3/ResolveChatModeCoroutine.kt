/*
 * Updates the room through the use case and maps a result of 0 to Active and any other result to
 * Inactive.
 */
package app.chat3

import app.avatar.state.ChatModeStatus

internal suspend fun ChatRoomViewModel.resolveChatMode(): ChatModeStatus =
    chatRoomUseCase.updateChatRoom(chatRoomId)
        .let { result ->
            when (result) {
                0 -> {
                    ChatModeStatus.Active
                }

                else -> {
                    ChatModeStatus.Inactive
                }
            }
        }
