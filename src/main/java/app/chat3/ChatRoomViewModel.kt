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
import app.chatflow.BalanceSource
import app.chatflow.ChatRoomStateHolder
import app.chat.flow.MappedFlow
import app.chatflow.OverlayCombiner
import app.chatflow.RoomCombiner
import app.common.PairCombiner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.helper.Helper
import app.live2d.Adapter
import app.mode.Mode
import app.notification.NotificationHost
import app.rewards.RewardAdManager
import app.ui2.ActionDispatcher
import app.ui2.CharacterUiState
import app.ui2.HeaderUiState
import app.ui2.NoContent
import app.avatar.state.PlayableState as SendMode
import android.net.Uri
import app.avatar.state.ZoomMode
import app.events.ActionState
import app.events.FetchState
import app.events.Idle
import com.prinovio.loki.domain.contents.model.Character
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

    private val balanceSource = BalanceSource(chatUseCase, chatRoomElectricUseCase, meUseCase)
    private val stateHolder = ChatRoomStateHolder(chatRoomUseCase)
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

    var sessionMode = Mode.NONE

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

    val characterUiState = CharacterStateFlow(MappedFlow(characterState, 11), adapter, 5)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), CharacterUiState())

    private val _header: MutableStateFlow<HeaderUiState>
    val header: StateFlow<HeaderUiState>
    val screenState: MappedFlow

    /**
     * Each observer runs in its own coroutine, so one suspending never holds up the others.
     */
    init {
        viewModelScope.launch { ChatRoomStartup(this@ChatRoomViewModel).run() }
        viewModelScope.launch { RoomMessagesObserver(this@ChatRoomViewModel).run() }
        viewModelScope.launch { RoomStatusObserver(this@ChatRoomViewModel).run() }
        viewModelScope.launch { RoomEventsObserver(this@ChatRoomViewModel).run() }
        viewModelScope.launch { RoomAlertsObserver(this@ChatRoomViewModel).run() }
        viewModelScope.launch { PanelStateObserver(this@ChatRoomViewModel).run() }
        viewModelScope.launch { BalanceObserver(this@ChatRoomViewModel).run() }
        viewModelScope.launch { InputTextObserver(this@ChatRoomViewModel).run() }
        viewModelScope.launch { DialogObserver(this@ChatRoomViewModel).run() }

        // Room state joined with the balance and the sheet state, shared eagerly
        val roomStateFlow = stateHolder.chatRoomStateFlow
        // Eagerly starts collecting at once and keeps the latest value. Readers see null until
        // every combined source has emitted.
        val roomFlow = combine(
            MappedFlow(MappedFlow(roomState, 11), 11),
            balanceSource.balance,
            roomStateFlow,
            RoomCombiner(chatRoomId),
        ).combine(roomStateFlow, PairCombiner(3, 2))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Not shared through stateIn, so the combine runs only while screenState is being
        // collected.
        val roomUiState = combine(roomMessages, roomStatus, roomEvents, roomFlow, roomAlerts, RoomStateCombiner())

        // Also eager with a null start, so the overlay is computed even while no screen is
        // subscribed.
        val overlayState = combine(
            roomEvents,
            roomAlerts,
            balanceSource.balance,
            panelState,
            characterUiState,
            OverlayCombiner(),
        ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // The same empty header is passed to stateIn, so the first value a subscriber sees matches
        // the backing flow.
        _header = MutableStateFlow(HeaderUiState("", "", "", "", "", "", false))
        header = _header.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            HeaderUiState("", "", "", "", "", "", false)
        )

        // combine emits only after all five sources have emitted at least once. Until then
        // screenState yields nothing.
        screenState = MappedFlow(
            combine(
                roomInfo.combine(roomState, ::Pair),
                inputMode,
                roomUiState,
                panelState,
                overlayState,
                ScreenStateCombiner(adapter, this),
            ),
            11
        )
    }

    /**
     * Only content is reset; every other panel field keeps its value.
     */
    fun resetPendingState() {
        panelState.update { it.copy(content = NoContent) }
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

    fun loadChatHistory() {
        viewModelScope.launch { ChatHistoryLoad(this@ChatRoomViewModel).run() }
    }

    /**
     * Only Done starts UserActionTask, on Dispatchers.IO. Other just raises isRefreshing.
     */
    fun onUserAction(action: ActionDispatcher) {
        if (action == ActionDispatcher.Done) {
            viewModelScope.launch(Dispatchers.IO) {
                UserActionTask(this@ChatRoomViewModel).run()
            }
        }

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
