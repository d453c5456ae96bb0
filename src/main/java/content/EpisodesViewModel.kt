package content

import androidx.lifecycle.viewModelScope
import app.effect.NavigateToEpisode
import app.events.LikeEvent
import app.events.Loading
import app.episode.EpisodeQueryParams
import app.intent.EpisodesCollectionIntent
import app.result.EpisodesCollectionScreenState
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.usecase.EpisodesUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model of the user's episodes collection: pages of the episodes unlocked in chat,
 * optionally filtered by one character, and the characters that have episodes for the filter; a
 * tapped episode is opened in the player.
 * Loading and failures go to the base state ([uiState]); the list goes to [uiState7].
 */
class EpisodesViewModel(
    private val episodesUseCase: EpisodesUseCaseImpl,
) : ScreenViewModel() {

    private val screenState = MutableStateFlow(EpisodesCollectionScreenState(isFilterEnabled = true))

    /** The list, the characters of the filter and the filter sheet. */
    val uiState7: StateFlow<EpisodesCollectionScreenState> = screenState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        screenState.value,
    )

    /** The page that the next load asks for; 1 after a reset. */
    private var nextPage = 1
    private var hasMore = true
    private var charactersCursor: String? = null
    private var hasMoreCharacters = true
    private var loadJob: Job? = null
    private var charactersJob: Job? = null

    init {
        reload()
        charactersJob = viewModelScope.launch { loadCharacters() }
    }

    fun onBaseIntent(intent: EpisodesCollectionIntent) {
        when (intent) {
            EpisodesCollectionIntent.LoadMore -> loadNextPage()
            is EpisodesCollectionIntent.ToggleFilter -> {
                screenState.update { it.copy(filterBottomSheetVisible = intent.visible) }
                if (intent.visible && hasMoreCharacters && charactersJob?.isActive != true) {
                    charactersJob = viewModelScope.launch { loadCharacters() }
                }
            }
            is EpisodesCollectionIntent.FilterByCharacter -> {
                screenState.update {
                    it.copy(filterBottomSheetVisible = false, filterByCharacterId = intent.characterId)
                }
                reload()
            }
            is EpisodesCollectionIntent.ClickEpisode -> play(intent.episodeId)
            EpisodesCollectionIntent.EpisodeOpened -> setState(LikeEvent.Idle)
        }
    }

    /** Drops the list and loads the first page again, with the current filter. */
    private fun reload() {
        loadJob?.cancel()
        nextPage = 1
        hasMore = true
        screenState.update { it.copy(episodes = emptyList<Any>().toPersistentList()) }
        loadNextPage()
    }

    private fun loadNextPage() {
        // One page at a time: a request made while a page is loading is dropped.
        if (!hasMore || loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            if (nextPage == 1) setContent(Loading)
            val filter = screenState.value.filterByCharacterId?.let { listOf(it) }
            when (val result = episodesUseCase.getEpisodes(nextPage.toString(), PAGE_SIZE, filter)) {
                is ServiceResult.Success -> {
                    val page = result.data
                    hasMore = page.pageCursor.hasMore
                    nextPage = page.pageCursor.token?.toIntOrNull() ?: (nextPage + 1)
                    screenState.update {
                        it.copy(episodes = (it.episodes + page.data).toPersistentList())
                    }
                    setIdle()
                }
                is ServiceResult.Failure -> {
                    setIdle()
                    setFailure(result)
                }
                ServiceResult.Loading -> Unit
            }
        }
    }

    /** Loads the next page of the characters that have episodes, for the filter sheet. */
    private suspend fun loadCharacters() {
        val result = episodesUseCase.getCharactersWithEpisode(charactersCursor, null)
        if (result is ServiceResult.Success) {
            charactersCursor = result.data.pageCursor.token
            hasMoreCharacters = result.data.pageCursor.hasMore
            screenState.update {
                it.copy(characters = (it.characters + result.data.data).toPersistentList())
            }
        }
    }

    /**
     * Asks the server for the episode's player id, then marks the episode seen and hands the
     * screen the navigation to the player; a failure goes to the base state.
     */
    private fun play(episodeId: String) {
        val episode = screenState.value.episodes.filterIsInstance<Episode>().firstOrNull { it.id == episodeId } ?: return
        // The action goes back to idle first, so tapping the same episode again is a new
        // navigation for the screen.
        setState(LikeEvent.Idle)
        viewModelScope.launch {
            setContent(Loading)
            when (val result = episodesUseCase.getEpisodeId(episode.id)) {
                is ServiceResult.Success -> {
                    setIdle()
                    markSeen(episodeId)
                    setSuccess(NavigateToEpisode(episode, EpisodeQueryParams(null, null, null, null)))
                }
                is ServiceResult.Failure -> {
                    setIdle()
                    setFailure(result)
                }
                ServiceResult.Loading -> Unit
            }
        }
    }

    /**
     * Marks the episode seen right away and rolls the flag back if the server refuses it.
     */
    private fun markSeen(episodeId: String) {
        val episode = screenState.value.episodes.filterIsInstance<Episode>().firstOrNull { it.id == episodeId }
        if (episode == null || episode.seen) return
        setSeen(episodeId, true)
        viewModelScope.launch {
            if (episodesUseCase.postEpisodeSeen(episodeId) is ServiceResult.Failure) setSeen(episodeId, false)
        }
    }

    private fun setSeen(episodeId: String, seen: Boolean) {
        screenState.update { state ->
            state.copy(
                episodes = state.episodes.map {
                    if (it is Episode && it.id == episodeId) it.copy(seen = seen) else it
                }.toPersistentList()
            )
        }
    }

    private companion object {
        /** Episodes asked for per page. */
        const val PAGE_SIZE = "6"
    }
}
