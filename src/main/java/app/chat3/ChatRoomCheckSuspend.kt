/*
 * Asks chatRoomUseCase to search chat rooms and ignores any returned result.
 */
package app.chat3

suspend fun ChatRoomViewModel.chatRoomCheckSuspend() {
    chatRoomUseCase.searchChatRooms()
}
