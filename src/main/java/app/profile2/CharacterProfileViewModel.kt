/*
 * Holds the state of a character's profile screen: a UI state flow with the character, dialogs and
 * title, a details flow, and a post loader bound to the profile id from saved state. Construction
 * reads the id, builds the loader and puts it in PostLoaderHolder, subscribes to follow events and
 * starts loading enums and posts. Follow changes go through incrementCount and decrementCount so
 * the count and isFollowed move together. Reporting and chat-room creation drive the shared action
 * state through setState.
 */
package app.profile2

import alertdialog.ReportDialogItem
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.policy.model.Enums
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import detailsui.DetailsUiState
import eventbus.EventBus
import eventtype.ChatRoomEventType
import holder.PostLoaderHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import postloader.CharacterPostLoader
import profileui.CharacterProfileUiState
import profileui.ProfileDialog
import uieffect.UiEffect
import app.alert.toUiEffect
import app.events.Idle

class CharacterProfileViewModel(
    savedStateHandle: SavedStateHandle,
    val characterProfileUseCase: CharacterProfileUseCaseImpl,
    val chatRoomUseCase: ChatRoomUseCase,
    val enumsUseCase: EnumsUseCaseImpl,
    postService: PostUseCaseImpl,
) : BaseViewModel() {
    /**
     * Set once in init from the characterProfileIdArg argument, falling back to an empty string
     * when the argument is absent.
     */
    @JvmField val characterProfileId: String

    @JvmField val mutableState: MutableStateFlow<CharacterProfileUiState> = MutableStateFlow(CharacterProfileUiState())
    /**
     * Shares mutableState while collected and for 5000 ms after the last collector leaves, so a
     * brief screen change does not restart it; all writes go to mutableState.
     */
    val state: StateFlow<CharacterProfileUiState> = mutableState.stateIn(viewModelScope, WhileSubscribed(5000), CharacterProfileUiState())

    internal val mutableDetails: MutableStateFlow<DetailsUiState> = MutableStateFlow(DetailsUiState.Loading)
    /**
     * The map passes each value through unchanged; only the read-only, shared wrapper differs from
     * mutableDetails.
     */
    val details: StateFlow<DetailsUiState> = mutableDetails.map { details ->
        details
    }.stateIn(viewModelScope, WhileSubscribed(5000), DetailsUiState.Loading)

    val postService: CharacterPostLoader

    var enums: Enums? = null

    init {

        characterProfileId = savedStateHandle.get<String>("characterProfileIdArg") ?: ""

        // The property shadows the constructor parameter of the same name, hence this; the loader
        // takes the id, the injected post service and 2.
        this.postService = CharacterPostLoader(characterProfileId, postService, 2)

        // The holder is shared, so the last view model built replaces any earlier one's loader.
        PostLoaderHolder.loader = this.postService

        // Each follow event runs handleFollowEvent with this view model; the subscription is
        // handed to addDisposable.
        addDisposable(EventBus.followEvents.subscribe { event -> handleFollowEvent(this, event) })

        // The two launches are independent, so enums and posts load concurrently with no order
        // between them.
        viewModelScope.launch {
            loadEnums();
        }

        viewModelScope.launch {
            fetchCharacterPosts()
        }
    }

    companion object {
        /**
         * update applies the change atomically, so the flag and count move together; for example
         * 10 followers become 11 with isFollowed true.
         */
        fun incrementCount(instance: CharacterProfileViewModel) {
            instance.mutableState.update {
                val channel = it.character
                it.copy(
                    character = channel.copy(
                        isFollowed = true,
                        followersCount = channel.followersCount + 1,
                    )
                )
            }
        }

        /**
         * Mirrors incrementCount: clears isFollowed and lowers the count by one, for example 10 to
         * 9.
         */
        fun decrementCount(instance: CharacterProfileViewModel) {
            instance.mutableState.update {
                val channel = it.character
                it.copy(
                    character = channel.copy(
                        isFollowed = false,
                        followersCount = channel.followersCount - 1,
                    )
                )
            }
        }
    }

    fun setDialog(dialog: ProfileDialog?) = mutableState.update { it.copy(alertDialogVisibleType = dialog) }

    fun setTitle(title: String?) = mutableState.update { it.copy(title = title) }

    /** The profile's state under the name its screen reads. */
    val state4: StateFlow<CharacterProfileUiState> get() = state

    /** Asks for the next page of the character's posts (the screen calls it at the grid's end). */
    fun loadNextPage() {
        // Each call starts its own coroutine, so calls made before a previous load ends run side
        // by side.
        viewModelScope.launch { refreshCharacterPosts() }
    }

    /** Loads the character's profile and follows its changes, as a status event's reload does (ObserveCharacterProfile). */
    suspend fun loadProfile() = observeCharacterProfile(false)

    /** Closes the dialog of a failed action: the action state rests again. */
    fun dismissDialog() = setState(Idle)

    /** Closes the sheet of a finished action: the action state rests again. */
    fun dismissSheet() = setState(Idle)

    /** Sends the report of the character with the picked reason and closes the report dialog. */
    fun submitReport(item: ReportDialogItem) {
        // The dialog closes before the request is sent, so it is gone while the report is in
        // flight.
        cancelReport()
        viewModelScope.launch { actionRequestCoroutine(this@CharacterProfileViewModel, item.id) }
    }

    /** Closes the report dialog without a report. */
    fun cancelReport() = mutableState.update { it.copy(showReportDialogWithId = null) }

    /**
     * Shows Loading, then Done with a CHATROOM_CREATE bus event on success or Error on failure;
     * the result is also returned to the caller.
     */
    suspend fun createChatRoom(): ServiceResult<*> {
        setState(UiEffect.Loading)
        val result = chatRoomUseCase.createChatRoom(characterProfileId)
        if (result.isSuccess()) {
            val chatRoom = (result as ServiceResult.Success).data
            setState(UiEffect.Done)
            EventBus.chatRoomEvents.onNext(ChatRoomEventType.CHATROOM_CREATE)
        }
        if (result is ServiceResult.Failure) {
            setState(UiEffect.Error(result.toUiEffect()))
        }
        return result
    }
}
