/*
 * Sends a pending chat-room navigation event, then clears the pending arguments after 1.5 seconds
 * so they are not sent again.
 */
package app.home3

import app.event3.NavigateToChatRoom
import kotlinx.coroutines.delay

suspend fun HomeViewModel.clearMessageJob() {
    chatRoomIdArg?.let {
        sendEvent(NavigateToChatRoom(chatRoomId = it, shouldNavigateToMembership = shouldNavigateToMembership))
        delay(1500)
        chatRoomIdArg = null
        shouldNavigateToMembership = false
    }
}
