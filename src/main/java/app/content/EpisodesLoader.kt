/*
 * Loads the first page of episodes into the chat room screen state, after dispatching a loading
 * event. It replaces the episode list instead of appending. On failure it sets an error. When
 * neither a chat room nor a character is targeted, characters load too, and idle is set only once
 * they arrive.
 */
package app.content

import androidx.lifecycle.viewModelScope
import app.items.ShowLoading
import persistent.toPersistentListCopy
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Load the requested data.
 */
internal suspend fun ChatRoomViewModel.loadEpisodes() {
    // 로딩 이벤트 전달.
    dispatch(ShowLoading)
    val result = nextMessagesRepository.peek()
    if (result is ServiceResult.Success<*>) {
        val episodes = result.data as EpisodesResult
        screenState.update { it.copy(episodes = episodes.data.toPersistentListCopy()) }
        // 대상이 지정되지 않았으면 캐릭터 목록도 불러옴.
        if (chatRoomId == null && characterId == null) {
            // The character load runs in its own coroutine, so loadEpisodes returns before
            // characters arrive, and a character failure sets an error after episodes are already
            // shown.
            viewModelScope.launch {
                val charactersResult = endlessListRepository.peek()
                if (charactersResult is ServiceResult.Success<*>) {
                    val characters = charactersResult.data as CharactersResult
                    screenState.update { it.copy(characters = characters.data.toPersistentListCopy()) }
                    setIdle()
                }
                if (charactersResult is ServiceResult.Failure) {
                    setError(charactersResult)
                }
            }
        } else {
            // With a target present, no character list is needed, so the screen goes idle as soon
            // as episodes are in.
            setIdle()
        }
    }
    if (result is ServiceResult.Failure) {
        setError(result)
    }
}
