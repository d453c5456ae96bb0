/*
 * Calls f(0, 0) on the scaffold state when the visibility flag is true. It then replaces the
 * episode list value with a copy in every case.
 */
package app.ui2

import B.f
import androidx.compose.runtime.MutableState
import app.chat3.ChatRoomViewModel
import kotlinx.coroutines.flow.update

suspend fun chatStateCollector(scaffoldState: B.E_2, viewModel: ChatRoomViewModel, visibleState: MutableState<Boolean>) {
    if (visibleState.value) {
        scaffoldState.f(0, 0)
    }
    viewModel.episodeListFlow.update { it.copy() }
}
