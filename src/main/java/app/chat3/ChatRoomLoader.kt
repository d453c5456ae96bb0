/*
 * Loads a chat room's info and the data that depends on it. The room, or null if the request
 * failed, goes to chatRoomFlow. When there is a room, the character and the character's inventory
 * setup are fetched at the same time, and each success is written into its own state flow. The
 * setup's stickers load in a separate coroutine on viewModelScope, so they can arrive after this
 * function returns.
 */
package app.chat3

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.gacha.model.StickerRequest
import java.util.UUID
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadChatRoom(viewModel: ChatRoomViewModel) {
    val chatRoom = viewModel.chatRoomUseCase.getChatRoomInfo(
        viewModel.chatRoomId
    ).dataOrNull()
    viewModel.chatRoomFlow.value = chatRoom
    chatRoom?.let { room ->
        awaitAll(
            async {
                val result = viewModel.charactersUseCase.getCharacter(room.characterId)
                if (result.isSuccess()) {
                    val character = (result as ServiceResult.Success).data
                    viewModel.selectedChatFlow.value = character
                }
                result
            },
            async {
                val result = viewModel.gachaInventoryUseCase.getCharacterInventorySetup(room.characterId)
                if (result.isSuccess()) {
                    val style = (result as ServiceResult.Success).data
                    // Set here before the stickers request runs; the job below later replaces this
                    // value's stickers field.
                    viewModel.pendingMessageFlow.value = style
                    // Stickers are loaded in the view model scope, independent of this load
                    viewModel.viewModelScope.launch {
                        val stickersResult = viewModel.gachaInventoryUseCase.getCharacterStickers(style.styleId)
                        if (stickersResult.isSuccess()) {
                            val stickers = (stickersResult as ServiceResult.Success).data
                            viewModel.pendingMessageFlow.update {
                                // Keeps only Sticker items and gives each one a fresh random UUID
                                // string, so each reload gives the same stickers new ids.
                                it?.copy(stickers = stickers.filterIsInstance<GachaInventoryItem.Sticker>().map { s ->
                                    StickerRequest(s.id, UUID.randomUUID().toString(), s.xOffset, s.yOffset, s.scale.toDouble(), s.rotation.toDouble())
                                })
                            }
                        }
                    }
                    viewModel.focusedEpisodeFlow.update { style }
                }
                result
            }
        )
    }
}
