/*
 * Launches a child coroutine that feeds settingsFlow through PreferenceFilteringCollector for this
 * room into ElectricChangedEmitter, then calls refreshCoin.
 */
package app.chat3

import app.chat.flow.ElectricChangedEmitter
import app.chat.flow.PreferenceFilteringCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.startChatCollection(viewModel: ChatRoomViewModel) {
    launch {
        viewModel.personaHelper.settingsFlow
            .collect(
                PreferenceFilteringCollector(
                    chatRoomId = viewModel.chatRoomId,
                    internalCollector = ElectricChangedEmitter(viewModel.personaHelper)
                )
            )
    }

    // Runs at once, because the launched collection does not block this call.
    viewModel.personaHelper.refreshCoin()
}
