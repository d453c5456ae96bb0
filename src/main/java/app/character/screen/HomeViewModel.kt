/*
 * Holds the home screen state as one HomeState flow and starts its loading work when created. The
 * constructor launches separate coroutines for the banner, current user, rooms, characters,
 * profile, notifications and first character page, and these run in no fixed order. Extension
 * functions in this package read and update homeState and call the use cases exposed here, so
 * changes to HomeState affect them too. Screens read sharedHomeState, while roomState feeds events
 * only once observeEvents is called.
 */
package app.character.screen

import app.alert.toUiEffect
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.policy.model.Banner
import com.prinovio.loki.domain.policy.model.BannerType
import com.prinovio.loki.domain.policy.usecase.BannerUseCaseImpl
import com.prinovio.loki.domain.user.usecase.BadgeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import events.ContentsLoaded
import app.events.ServerErrorFetchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.NotificationHost
import app.paging3.PagedCursorIterator
import persistent.toPersistentListCopy
import state.CharacterItem
import state.HomeState
import app.viewmodel.ScreenViewModel

class HomeViewModel(
    val chatRoomUseCase: ChatRoomUseCase,
    val characterProfileUseCase: CharacterProfileUseCaseImpl,
    val notificationController: NotificationHost,
    val bannerUseCase: BannerUseCaseImpl,
    meUseCase: MeUseCaseImpl,
    badgeUseCase: BadgeUseCaseImpl,
    charactersUseCase: CharactersUseCaseImpl,
) : ScreenViewModel() {
    /**
     * Starts as Loading, which observeEvents ignores; only Success and Failure values cause an
     * event.
     */
    val roomState = MutableStateFlow<ServiceResult<*>>(ServiceResult.Loading)

    /**
     * Each call launches another collector that lives as long as viewModelScope, so calling it
     * twice dispatches every event twice.
     */
    fun observeEvents() {
        viewModelScope.launch {
            roomState.collect { result ->
                if (result is ServiceResult.Success) dispatch(ContentsLoaded)
                if (result is ServiceResult.Failure) dispatch(ServerErrorFetchState(result.toUiEffect()))
            }
        }
    }

    /**
     * All changes go through update, so concurrent coroutines do not overwrite each other's
     * writes.
     */
    val homeState = MutableStateFlow(HomeState())

    /**
     * Keeps the upstream active for five seconds after the last subscriber leaves, and holds an
     * empty HomeState until collected.
     */
    val sharedHomeState =
        homeState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeState())

    /**
     * Passes true to the participants toggle for this id, while unmuteChatRoom passes false; the
     * job functions pair them to undo a change.
     */
    fun muteChatRoom(chatRoomId: String) = homeState.update {
        val participants = it.participants.toggle(chatRoomId, true)
        it.copy(participants = participants)
    }

    fun unmuteChatRoom(chatRoomId: String) = homeState.update {
        val participants = it.participants.toggle(chatRoomId, false)
        it.copy(participants = participants)
    }

    /**
     * Shared by loadCharacters, which calls peek, and requestCharacters, which calls advance.
     */
    val charactersRepository = PagedCursorIterator(charactersUseCase, 4)

    val badges = badgeUseCase.observeBadgeInfo()

    init {
        viewModelScope.launch {
            val result = bannerUseCase.getBanner(BannerType.CHAT_ROOM_LIST)
            if (result.isSuccess) {
                // Only the first banner is kept, so an empty list stores null; a failed request
                // leaves the banner unchanged.
                val banners = (result as ServiceResult.Success).data as List<Banner>
                homeState.update {
                    it.copy(banner = banners.firstOrNull())
                }
            }
        }
        viewModelScope.launch { loadCurrentUser(meUseCase) }
        viewModelScope.launch { observeRooms() }
        viewModelScope.launch { observeCharacters() }
        viewModelScope.launch { observeProfile() }
        viewModelScope.launch { observeNotifications() }
        viewModelScope.launch { loadCharacters() }
    }

    // Loads the next page of characters without signalling ContentsLoaded.
    fun requestCharacters() {
        viewModelScope.launch {
            val result = charactersRepository.advance() as ServiceResult<*>
            if (result.isSuccess) {
                val charactersResult = (result as ServiceResult.Success<*>).data as CharactersResult
                homeState.update {
                    val list = charactersResult.data.map {
                        CharacterItem(
                            characterId = it.id,
                            name = it.name,
                            imageUrl = it.profileImage.mediumUrl,
                            previewImageUrl = it.profileImage.previewUrl,
                            introduction = it.introduction,
                            isOfficialCharacter = it.characterType == Character.CharacterType.Official
                        )
                    }.toPersistentListCopy()
                    // The new page replaces the stored characters rather than being appended to
                    // them.
                    it.copy(characters = list)
                }
            }

            // A result that is neither Success nor Failure changes nothing.
            if (result is ServiceResult.Failure) dispatch(ServerErrorFetchState(result.toUiEffect()))
        }
    }

}
