package app.chat3

import app.avatar.state.DischargeOff
import app.avatar.state.DischargeOn

suspend fun ChatRoomViewModel.checkDischargeSuspend() {
    val isDischarged = chatRoomUseCase.shareChatRoom()
    // true maps to DischargeOn and false to DischargeOff before dispatch.
    val actionType = if (isDischarged) DischargeOn else DischargeOff
    onUserAction(actionType)
}
