/*
 * Asks chatRoomUseCase to load chat rooms, passing false as its flag.
 */
package app.chat3

suspend fun ChatRoomViewModel.chatRoomLoadSuspend() {
    chatRoomUseCase.loadChatRooms(false)
}
