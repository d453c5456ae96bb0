package app.content

import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.update
import persistent.toPersistentListCopy

/**
 * Loads the next page of episodes and appends it to the screen state.
 */
internal suspend fun ChatRoomViewModel.appendEpisodes() {
    // 조건 검사.
    val store = nextMessagesRepository
    // When done is false, returns without reading the store.
    if (!store.hasNext()) return
    val result = store.advance()
    // 성공 시 기존 목록에 이어 붙임.
    if (result is ServiceResult.Success<*>) {
        val episodes = result.data as EpisodesResult
        // Appends to the current list; a failed result leaves the state untouched.
        screenState.update { it.copy(episodes = (it.episodes + episodes.data).toPersistentListCopy()) }
    }
}
