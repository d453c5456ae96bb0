/*
 * Reports the room's current mode as a DischargeOn or DischargeOff user action. A null room counts
 * as off.
 */
package app.chat3

import app.avatar.state.DischargeOff
import app.avatar.state.DischargeOn
import com.prinovio.loki.domain.chat.model.ChatRoom

suspend fun ChatRoomViewModel.checkDischargeSuspend() {
    val isDischarged = chatRoomFlow.value?.lokiMode == ChatRoom.ChatRoomMode.DISCHARGE
    val actionType = if (isDischarged) DischargeOn else DischargeOff
    onUserAction(actionType)
}
