/*
 * Copies the current room's character battery into the persona helper's battery state; a missing
 * room, character id or failed lookup leaves it unchanged.
 */
package app.chat3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal class SyncCharacterBattery(val viewModel: ChatRoomViewModel) {

    suspend operator fun invoke() {
        val chatRoom = viewModel.chatRoomState.value ?: return
        val characterId = chatRoom.characterId ?: return
        val result = viewModel.characterUseCase.getCharacter(characterId)
        if (result.isSuccess) {
            val battery = (result as ServiceResult.Success).data.battery
            // Retries until compareAndSet succeeds, so the new value always lands.
            while (true) {
                val cur = viewModel.personaHelper.batteryState.value
                if (viewModel.personaHelper.batteryState.compareAndSet(cur, battery)) break
            }
        }
    }
}
