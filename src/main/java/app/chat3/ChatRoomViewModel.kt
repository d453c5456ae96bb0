package app.chat3

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatPersonaUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.ChatRoomElectricUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import app.billing2.BillingManager
import app.chatflow.ChatRoomStateHolder
import kotlinx.coroutines.flow.filterNotNull
import io.reactivex.rxjava3.disposables.CompositeDisposable
import repositories.ThreePartRepository as Helper
import app.chat.preferences.GachaCampaignRepositoryImpl as Adapter
import app.notification.NotificationHost
import app.rewards.RewardAdManager
import app.chatflow.RoomAction as ActionDispatcher
import app.avatar.state.PlayableState as SendMode
import android.net.Uri
import app.avatar.state.EpisodeReceivedState
import java.util.concurrent.atomic.LongAdder
import app.avatar.state.ZoomMode
import app.events.ActionState
import app.events.FetchState
import app.events.Idle
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State for one chat room. Each piece of work is a separate task object launched in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class ChatRoomViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    chatRoomUseCase: ChatRoomUseCase,
    chatUseCase: ChatUseCaseImpl,
    chatPersonaUseCase: ChatPersonaUseCaseImpl,
    assetsUseCase: AssetsUseCaseImpl,
    charactersUseCase: CharactersUseCaseImpl,
    meUseCase: MeUseCaseImpl,
    notificationController: NotificationHost,
    personaHelper: Helper,
    rewardAdWrapper: RewardAdManager,
    chatRoomElectricUseCase: ChatRoomElectricUseCaseImpl,
    billingService: BillingManager,
    propertiesUseCase: PropertiesUseCase,
    appReviewUseCase: AppReviewUseCaseImpl,
    gachaInventoryUseCase: GachaInventoryUseCaseImpl,
    adapter: Adapter,
) : BaseChatViewModel(
    application,
    savedStateHandle,
    chatRoomUseCase,
    chatUseCase,
    assetsUseCase,
    charactersUseCase,
    notificationController,
    appReviewUseCase,
    meUseCase,
    gachaInventoryUseCase
) {

    var chatRoomText: String? = null

    private val stateHolder = ChatRoomStateHolder()
    /**
     * Stored as properties so methods can reach them. Plain constructor parameters are visible
     * only to initializers and init blocks.
     */
    val chatPersonaUseCase = chatPersonaUseCase
    val personaHelper = personaHelper
    private val rewardAdWrapper: RewardAdManager = rewardAdWrapper
    private val chatRoomElectricUseCase = chatRoomElectricUseCase
    private val billingService: BillingManager = billingService
    val propertiesUseCase: PropertiesUseCase = propertiesUseCase

    /** Raised while the room reloads after a mode change; the screen clears it. */
    val isLoadingFlow = MutableStateFlow(false)

    /** The room's character once it has loaded; null before. */
    val selectedChatFlow = MutableStateFlow<Character?>(null)

    /** The text or voice clip waiting to be sent or played; null when nothing waits. */
    var pendingText: String? = null

    /** The preset index the list should scroll to; cleared once the scroll is done. */
    val membershipFlow = MutableStateFlow<Int?>(null)

    /** The mode text shown after the room's mode changed ("Discharge", "Recharge", "Calm"). */
    val modeStream = MutableSharedFlow<String?>()

    /** The image URLs of the room's image chats, in chat order. */
    val imageUrls = MutableStateFlow<List<String>>(emptyList())

    /** The last one-shot action of the room (an error, a cleared chat...). */
    val errorEvent = MutableStateFlow<ActionState>(ActionState.Idle)

    /** How far the character is zoomed in; sent to the server as the room's view setting. */
    val zoomMode = MutableStateFlow(ZoomMode.Default)

    /** The voice clip to play next; null once it has been taken. */
    val selectedChatRoomIdFlow = MutableStateFlow<Uri?>(null)

    /** Whether a voice clip is being fetched; a new clip waits while this is Loading. */
    val _fetchStateFlow = MutableStateFlow<FetchState>(Idle)

    /** The character's inventory setup (the style it wears); its stickers are filled in once loaded. */
    val pendingMessageFlow = MutableStateFlow<GachaCharacterStyle?>(null)

    /** The style set by the last room load, for the Live2D asset download. */
    val focusedEpisodeFlow = MutableStateFlow<GachaCharacterStyle?>(null)

    /** The signed-in user once loaded; a failed load keeps the previous value. */
    val errorFlow = MutableStateFlow<User?>(null)

    /** Whether the in-app review prompt is due. */
    val appReviewDueFlow = MutableStateFlow(false)

    /** How many chats were fetched by their remote id while the room was open. */
    val messageCounter = LongAdder()

    /** The room's scenario-mode changes from the socket. */
    val userEventsFlow = chatRoomEvents

    /** The unread-episodes flag and the episode dialog of the room. */
    val _chatRoomState2: MutableStateFlow<EpisodeReceivedState>
        get() = episodeReceivedStateFlow

    suspend fun emitEvent(event: ActionState) {
        errorEvent.emit(event)
    }
    val disposables2 = CompositeDisposable()

    private val _dialog = MutableStateFlow<Any?>(null)
    /**
     * WhileSubscribed(5000L) keeps the upstream alive for 5 s after the last subscriber leaves, so
     * a short gap such as a rotation does not restart it.
     */
    val dialog = _dialog.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val _inputText = MutableStateFlow("")
    val inputText = _inputText.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), "")

    val characterUiState = characterState.filterNotNull()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /** The play state of each message's voice, by message id. */
    val playStates = MutableStateFlow<Map<String, SendMode>>(emptyMap())

    init {
        // The room's mode, from the loaded room and from the socket's mode changes, switches the
        // chats' voice and blur.
        viewModelScope.launch { chatRoomSignals.collect(ChatRoomModeCollector(this@ChatRoomViewModel)) }
    }

    /**
     * Clears the flag that onUserAction set for the same target: Done clears loading, Other clears
     * isRefreshing.
     */
    fun onTargetSelected(target: ActionDispatcher) {
        stateHolder._chatRoomStateFlow.update {
            when (target) {
                ActionDispatcher.Done -> it.copy(loading = false)
                ActionDispatcher.Other -> it.copy(isRefreshing = false)
            }
        }
    }

    /**
     * Returns the Job so the caller can wait for the send or cancel it.
     */
    fun sendMessage(message: String?, mode: SendMode): Job = viewModelScope.launch {
        SendMessageTask(this@ChatRoomViewModel, message, mode).run()
    }

    /** The app bus said auto-play was closed: the user's voice auto-play is switched off. */
    fun onAutoPlayClosed() {
        viewModelScope.launch { meUseCase.setTtsAutoPlayEnabled(false) }
    }

    /** A text event on the app bus: the room's chat history is fetched again. */
    fun onTextEvent() {
        loadInitialData()
    }

    fun loadChatHistory() {
        viewModelScope.launch { loadChatList() }
    }

    /**
     * Done raises loading, Other raises isRefreshing.
     */
    fun onUserAction(action: ActionDispatcher) {
        stateHolder._chatRoomStateFlow.update {
            when (action) {
                ActionDispatcher.Done -> it.copy(loading = true)
                ActionDispatcher.Other -> it.copy(isRefreshing = true)
            }
        }
    }

    /**
     * viewModelScope is cancelled by the framework; disposables in the bag are released here.
     */
    override fun onCleared() {
        super.onCleared()
        disposables2.dispose()
    }

}
