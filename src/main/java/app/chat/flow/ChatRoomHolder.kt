/*
 * Holds a chat room use case and a DailyBonusFields state, which it exposes read-only as
 * stateFlow.
 */
package app.chat.flow

import app.avatar.state.DailyBonusFields
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatRoomHolder(val chatRoomUseCase: ChatRoomUseCase) {

    /**
     * Both constructor arguments start false; writes here show up in stateFlow.
     */
    val state = MutableStateFlow(DailyBonusFields(false, false))

    val stateFlow: StateFlow<DailyBonusFields> = state.asStateFlow()
}
