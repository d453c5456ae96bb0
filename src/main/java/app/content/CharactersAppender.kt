package app.content

import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.update
import persistent.toPersistentListCopy

/**
 * Loads the next page of characters and appends it to the screen state.
 */
internal suspend fun ChatRoomViewModel.appendCharacters() {
    // 조건 검사.
    val store = endlessListRepository
    // When done is false, returns without reading the store.
    if (!store.hasNext()) return
    val result = store.advance()
    // 성공 시 기존 목록에 이어 붙임.
    if (result is ServiceResult.Success<*>) {
        val characters = result.data as CharactersResult
        // Appends to the current list; a failed result leaves the state untouched.
        screenState.update { it.copy(characters = (it.characters + characters.data).toPersistentListCopy()) }
    }
}
