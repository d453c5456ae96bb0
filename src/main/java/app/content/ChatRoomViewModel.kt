/*
 * Drives an episodes screen opened for a chat room, for a character, or for neither; only the last
 * case turns on the character filter. Intents arrive through dispatch, either directly or mapped
 * from the episodes collection by onBaseIntent. Loads run as coroutines in the view model scope
 * and write into screenState, which the UI reads through episodesState. Clicking an episode
 * resolves it through the use case, marks it seen optimistically, emits a navigation effect
 * carrying the user's details and sends an episode log event.
 */
package app.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.event2.EpisodeLogInfo
import app.effect.NavigateToEpisode
import app.episode.EpisodeQueryParams
import app.event.SubscriptionStatus
import app.events.Idle
import app.items.ClickEpisodeItem
import app.items.EpisodesIntent
import app.items.FilterByCharacterId
import app.items.LoadEpisodes
import app.items.LoadMoreCharacters
import app.items.LoadMoreEpisodes
import app.items.ShowIdle
import app.items.ShowLoading
import app.intent.EpisodesCollectionIntent
import kotlinx.coroutines.flow.StateFlow
import app.items.ToggleFilterBottomSheet
import persistent.toPersistentListCopy
import app.result.EpisodesCollectionScreenState
import app.paging3.EpisodeListLoader
import app.paging3.PagedCursorIterator
import app.state.ScreenLoading
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.usecase.EpisodesUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * chatRoomUseCase and sessionUseCase are used only during construction, so they are not kept as
 * properties.
 */
class ChatRoomViewModel(
    savedStateHandle: SavedStateHandle,
    internal val meUseCase: MeUseCaseImpl,
    chatRoomUseCase: ChatRoomUseCase,
    sessionUseCase: SessionUseCaseImpl,
    private val episodesUseCase: EpisodesUseCaseImpl,
) : ScreenViewModel() {
    internal val draftText = MutableStateFlow<String?>(null)

    /**
     * Either argument may be absent; null means the screen is not tied to that chat room or
     * character.
     */
    internal val chatRoomId = savedStateHandle.get<String>("chatRoomIdArg")
    internal val characterId = savedStateHandle.get<String>("characterIdArg")
    internal val screenState = MutableStateFlow(EpisodesCollectionScreenState())
    /**
     * Keeps the upstream collected for five seconds after the last subscriber leaves, so short
     * gaps do not restart it; the default state is shown before the first value.
     */
    val episodesState = screenState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        EpisodesCollectionScreenState(),
    )
    /**
     * Stays null until a user is set; navigation and logging then fall back to null fields or
     * empty ids.
     */
    internal val userState = MutableStateFlow<User?>(null)

    /**
     * Exactly one use case is passed: the chat room one when a chat room id exists, otherwise the
     * episodes one.
     */
    internal val nextMessagesRepository = EpisodeListLoader(
        keyword = chatRoomId,
        filterIds = characterId,
        episodesUseCase = if (chatRoomId == null) episodesUseCase else null,
        chatRoomUseCase = if (chatRoomId == null) null else chatRoomUseCase,
    )

    internal val endlessListRepository = PagedCursorIterator(episodesUseCase, 0)

    /**
     * The session load is launched and not awaited, so the first episode load may start before it
     * has finished.
     */
    init {
        viewModelScope.launch { loadSession(sessionUseCase) }

        // The filter is offered only when the screen is opened for neither a chat room nor a
        // character.
        if (chatRoomId == null && characterId == null)
            screenState.update { it.copy(isFilterEnabled = true) }
        dispatch(LoadEpisodes)
    }

    /**
     * Show intents and sheet intents change state in place, while the loading intents start a
     * coroutine and return at once; dispatch itself does not wait for them.
     */
    fun dispatch(intent: EpisodesIntent) {
        when (intent) {
            LoadEpisodes -> viewModelScope.launch { loadEpisodes() }
            ShowLoading -> setLoading()
            ShowIdle -> setIdle()
            LoadMoreEpisodes -> viewModelScope.launch { appendEpisodes() }
            LoadMoreCharacters -> viewModelScope.launch { appendCharacters() }
            is ToggleFilterBottomSheet -> {
                screenState.update {
                    it.copy(
                        filterBottomSheetVisible = intent.visible
                    )
                }
            }

            is FilterByCharacterId -> {
                // This only stores the chosen character and closes the sheet; no reload is started
                // here.
                screenState.update {
                    it.copy(
                        filterBottomSheetVisible = false,
                        filterByCharacterId = intent.characterId,
                    )
                }

            }

            is ClickEpisodeItem -> {
                viewModelScope.launch {
                    // The screen shows loading while the episode id is fetched; a failure then
                    // replaces it with the failure state, and a success replaces it with the
                    // navigation effect.
                    setState(ScreenLoading)

                    val episode = intent.episode
                    val episodeIdResult = episodesUseCase.getEpisodeId(episode.id)

                    if (episodeIdResult is ServiceResult.Success) {
                        val id = episodeIdResult.data

                        // Only unseen episodes are marked, and the separate coroutine lets
                        // navigation go ahead without waiting for the seen request.
                        if (!episode.seen) {
                            val episodeId = episode.id
                            viewModelScope.launch {
                                // Mark as seen right away and roll back if the request fails
                                screenState.update {
                                    it.copy(
                                        episodes = it.episodes.map {
                                            // The list may hold items that are not Episode; those
                                            // items and all other episodes stay as they are.
                                            if (it is Episode && it.id == episodeId) {
                                                it.copy(seen = true)
                                            } else {
                                                it
                                            }
                                        }.toPersistentListCopy()
                                    )
                                }

                                val successResult = episodesUseCase.postEpisodeSeen(episodeId)
                                if (successResult is ServiceResult.Failure) {
                                    // On failure the same episode is set back to unseen, so the
                                    // list matches the server again.
                                    screenState.update {
                                        it.copy(
                                            episodes = it.episodes.map {
                                                if (it is Episode && it.id == episodeId) {
                                                    it.copy(seen = false)
                                                } else {
                                                    it
                                                }
                                            }.toPersistentListCopy()
                                        )
                                    }
                                }
                            }
                        }

                        // User fields are read at this moment; if no user has been set yet, they
                        // are passed as null.
                        setSuccess(
                            NavigateToEpisode(
                                episode,
                                EpisodeQueryParams(
                                    nickname = userState.value?.nickname,
                                    chatRoomId = chatRoomId,
                                    userProfile = userState.value?.profileImageUrl,
                                    characterLocale = userState.value?.characterLocale,
                                )
                            )
                        )

                        // A missing user id or chat room id is logged as an empty string.
                        SubscriptionStatus.episodeLogs.send(
                            EpisodeLogInfo(
                                userId = userState.value?.id ?: "",
                                chatRoomId = chatRoomId ?: "",
                                characterId = episode.character.id,
                                characterName = episode.character.name,
                                episodeId = episode.id,
                                episodeTitle = episode.title,
                                episodeNumber = episode.stage,
                            )
                        )

                    }
                    if (episodeIdResult is ServiceResult.Failure) {
                        setFailure(episodeIdResult)
                    }
                }

            }

        }
    }

    /** The list, the characters of the filter and the filter sheet, as the episodes collection reads them. */
    val uiState7: StateFlow<EpisodesCollectionScreenState>
        get() = episodesState

    /** The episodes collection's intents, each as this view model's own. */
    fun onBaseIntent(intent: EpisodesCollectionIntent) {
        // Collection intents are forwarded to dispatch, except EpisodeOpened; a click looks the id
        // up among the current Episode items and is dropped when none matches.
        when (intent) {
            EpisodesCollectionIntent.LoadMore -> dispatch(LoadMoreEpisodes)
            is EpisodesCollectionIntent.ToggleFilter -> dispatch(ToggleFilterBottomSheet(intent.visible))
            is EpisodesCollectionIntent.FilterByCharacter -> dispatch(FilterByCharacterId(intent.characterId))
            is EpisodesCollectionIntent.ClickEpisode -> screenState.value.episodes.filterIsInstance<Episode>()
                .firstOrNull { it.id == intent.episodeId }?.let { dispatch(ClickEpisodeItem(it)) }
            // The list opens the player once, not again when it shows after the player.
            EpisodesCollectionIntent.EpisodeOpened -> setState(Idle)
        }
    }
}
