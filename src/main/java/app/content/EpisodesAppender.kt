package app.content

import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

/**
 * Loads the next page of episodes and appends it to the screen state.
 */
internal suspend fun ChatRoomViewModel.appendEpisodes() {
    // 조건 검사.
    val store = chatRoomStore
    // When done is false, returns without reading the store.
    if (!store.done) return
    val result = store.peek()
    // 성공 시 기존 목록에 이어 붙임.
    if (result.isSuccess()) {
        val episodes = (result as ServiceResult.Success).data as EpisodesResult
        // Appends to the current list; a failed result leaves the state untouched.
        _screenState.update { it.copy(episodes = it.episodes.addAll(episodes.data)) }
    }
}
