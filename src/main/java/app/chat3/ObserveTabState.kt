/*
 * Saves room setting 1 when zoom mode is not Default, otherwise 0, for the current room.
 */
package app.chat3

import app.avatar.state.ZoomMode

internal class ObserveTabState(val viewModel: ChatRoomViewModel) {

    suspend operator fun invoke() {
        val isZoomed = viewModel.zoomMode.value != ZoomMode.Default
        viewModel.chatRoomUseCase.updateRoomSettings(viewModel.chatRoomId, if (isZoomed) 1 else 0)
    }
}
