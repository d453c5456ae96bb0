/*
 * Requests the room's chats from chatUseCase; only a failure is acted on, by logging its error to
 * Crashlytics.
 */
package app.chat3

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinovio.loki.domain.core.ServiceResult

suspend fun ChatRoomViewModel.loadChatList() {
    when (val result = chatUseCase.getChats(chatRoomId)) {
        is ServiceResult.Failure -> {
            FirebaseCrashlytics.getInstance().log("getChats failed: ${result.error}")
        }
        else -> {}
    }
}
