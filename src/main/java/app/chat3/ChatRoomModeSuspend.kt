/*
 * Chooses the text to emit on modeStream for an incoming chat-room mode. It also records in the
 * two caller-held refs whether the mode changed and what the mode now is.
 */
package app.chat3

import com.prinovio.loki.domain.chat.model.ChatRoom
import kotlin.jvm.internal.Ref

suspend fun ChatRoomViewModel.chatRoomModeSuspend(
    content: Pair<String?, ChatRoom.ChatRoomMode>,
    isModeChanged: Ref.BooleanRef,
    prevChatRoomMode: Ref.ObjectRef<ChatRoom.ChatRoomMode>
) {
    var text = content.first
    val chatRoomMode = content.second
    // On the first call prevChatRoomMode is still null, so that call never counts as a change.
    isModeChanged.element =
        prevChatRoomMode.element != null && prevChatRoomMode.element != chatRoomMode
    if (isModeChanged.element) {
        text = when (chatRoomMode) {
            ChatRoom.ChatRoomMode.DISCHARGE -> "Discharge"
            else -> "Recharge"
        }
    } else {
        if (chatRoomMode != ChatRoom.ChatRoomMode.DISCHARGE) {
            // The match ignores case, so "DISCHARGE" also becomes "Calm". Null and any other text
            // pass through unchanged.
            if (text?.lowercase() == "Discharge".lowercase()) {
                text = "Calm"
            }
        } else {
            text = "Discharge"
        }
    }
    isLoadingFlow.value = true
    prevChatRoomMode.element = chatRoomMode
    modeStream.emit(text)
}
