/*
 * Holds the chat room screen's state as Kotlin flows, built from navigation arguments in the
 * SavedStateHandle and from the repository's event stream. Property initializers and the two init
 * blocks run in declaration order. The first block starts chat observation and the room load job,
 * then the flows are built, and the second block launches the sync jobs and the RxBus
 * subscription. Each job is handed the view model cast to ChatRoomViewModel, so any subclass that
 * is not a ChatRoomViewModel throws ClassCastException during construction. Repository events are
 * narrowed by type, and several of them also by this room's id.
 */
package app.chat3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.TrackingManager as AnalyticsTracker
import app.analytics.event.SendMsgEvent as ChatMessageSentEvent
import app.avatar.state.EpisodeReceivedState
import app.avatar.state.LoadingState
import app.avatar.state.NoEpisode
import app.avatar.state.ScenarioState
import app.bus.RxBus
import app.chat3.ChatEventConsumer as ViewModelEventConsumer
import app.events.IdleInput
import app.events.NoDialog
import app.events.ScenarioDialog
import kotlinx.coroutines.flow.filterIsInstance
import app.list.ListState
import app.notification.NotificationHost
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.contents.model.Rapport
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The constructor parameters are public vals so that the jobs holding this view model can call the
 * use cases directly, for example chatUseCase.chatRepository and chatRoomUseCase.
 */
abstract class BaseChatViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val chatRoomUseCase: ChatRoomUseCase,
    val chatUseCase: ChatUseCaseImpl,
    val assetsUseCase: AssetsUseCaseImpl,
    val charactersUseCase: CharactersUseCaseImpl,
    val notificationController: NotificationHost,
    val appReviewUseCase: AppReviewUseCaseImpl,
    val meUseCase: MeUseCaseImpl,
    val gachaInventoryUseCase: GachaInventoryUseCaseImpl,
) : AndroidViewModel(application) {
    // The jobs and transforms below work on the concrete chat room view model.
    private val chatRoomViewModel: ChatRoomViewModel
        get() = this as ChatRoomViewModel

    var currentRapport: Rapport? = null
    var currentChat: Chat? = null
    /**
     * The second init block sets this to true whenever chatIdToFocus is non-null; otherwise it
     * starts false.
     */
    var focusChatPending: Boolean = false

    /**
     * Read once at construction, then used as the key for observeChatRoom and as the room filter
     * on repository events.
     */
    val chatRoomId: String = savedStateHandle.get<String>("chatRoomIdArg") ?: ""

    val chatIdToFocus: String? = savedStateHandle.get<String>("chatIdToFocusArg")
    var autoPlayRecentEpisode: Boolean? = savedStateHandle.get<Boolean>("autoPlayRecentEpisode")

    val episodeIdToFocus: String? = savedStateHandle.get<String>("episodeIdToFocusArg")
    val chatRoomInitialEntry: Boolean = savedStateHandle.get<Boolean>("chatRoomInitialEntryArg") ?: false
    @JvmField
    var shouldNavigateToMembership: Boolean = savedStateHandle.get<Any>("shouldNavigateToMembershipArg") == true

    val mainStateFlow = MutableStateFlow(emptyList<Chat>())
    val mainState: StateFlow<List<Chat>> = mainStateFlow.asStateFlow()

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Holds the RxBus subscription made in the second init block; onCleared clears it.
     */
    val disposables = CompositeDisposable()

    init {
        observeChats()
        viewModelScope.launch(block = ChatRoomLoadJob(chatRoomViewModel))
    }

    val chatRoomFlow = MutableStateFlow<ChatRoom?>(null)
    val chatRoomUpdates = chatRoomFlow.filterNotNull()

    val selectionFlow = MutableStateFlow<Any?>(null)
    /**
     * Eagerly started, so it mirrors selectionFlow from construction on, whether or not anyone
     * collects it.
     */
    val selection = selectionFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val memberFlow = MutableStateFlow<Any?>(null)
    val scenarioFlow = MutableStateFlow<Any?>(null)
    val listStateFlow = MutableStateFlow(ListState(persistentListOf(), false))
    val inputModeFlow = MutableStateFlow(IdleInput)
    /**
     * Declared as ScenarioDialog rather than inferred from NoDialog, so setDialog can store any
     * dialog subtype.
     */
    val dialogFlow = MutableStateFlow<ScenarioDialog>(NoDialog)
    val isProcessingFlow = MutableStateFlow(false)
    val loadingStateFlow = MutableStateFlow(LoadingState())

    // The initial value is resolved synchronously before the derived flows are wired up.
    val initialStateFlow = MutableStateFlow(
        runBlocking(EmptyCoroutineContext, InitialStateLoader(chatRoomViewModel)),
    )

    /**
     * combine waits until all four sources have emitted, and filterNotNull holds memberFlow back
     * while it is null, so nothing is emitted before a member is set. After that, any source
     * change produces a new four-item list in source order, and distinctUntilChanged drops a list
     * equal to the previous one.
     */
    val chatRoomInfo = combine(
        chatRoomUseCase.observeChatRoom(chatRoomId),
        initialStateFlow,
        selectionFlow,
        memberFlow.filterNotNull(),
        { count, initial, selection, member -> listOf(count, initial, selection, member) },
    ).distinctUntilChanged()

    /**
     * Uses WhileSubscribed with no stop delay, so the upstream stops as soon as the last collector
     * leaves; it reads null before its first value.
     */
    val listState = listStateFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val messageFlow = MutableStateFlow<Any?>(null)
    val message = messageFlow.asStateFlow()

    val pendingEventFlow = MutableStateFlow<Any?>(null)

    /**
     * With replay 0, a collector only sees TtsAutoPlayClosed events emitted after it subscribes;
     * the upstream is kept for 5 seconds after the last subscriber leaves.
     */
    val repositoryEvents = chatUseCase.chatRepository.observeEvents().filterIsInstance<ChatEvent.TtsAutoPlayClosed>()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val isRefreshingFlow = MutableStateFlow(false)

    /**
     * Starts as true, so the screen counts as connected until the first NetworkStatusChange
     * arrives. Every status other than CONNECTED maps to false.
     */
    private val connectionState = chatUseCase.chatRepository.observeEvents().filterIsInstance<ChatEvent.NetworkStatusChange>()
        .map { it.status == ChatEvent.NetworkStatusChange.Status.CONNECTED }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Started eagerly, so opponent-typing events for this room are tracked from construction on,
     * even with no collector.
     */
    private val refreshingByEvent = chatUseCase.chatRepository.observeEvents().filterIsInstance<ChatEvent.OpponentInputtingChat>()
        .filter { it.chatRoomId == chatRoomId }.map { it.isInputting }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val chatRoomEvents = chatUseCase.chatRepository.observeEvents().filterIsInstance<ChatEvent.ScenarioChatModeUpdated>().filter { it.chatRoomId == chatRoomId }

    private val episodeEvents =
        chatUseCase.chatRepository.observeEvents().filterIsInstance<ChatEvent.ChatRoomModeChanged>().filter { it.chatRoomId == chatRoomId }

    /**
     * Whichever source emitted last wins. Because isRefreshingFlow is a StateFlow, setting it to
     * the value it already holds emits nothing. For example, after refreshingByEvent emits true,
     * finishLoading's update to false while isRefreshingFlow is already false leaves isRefreshing
     * at true.
     */
    val isRefreshing = merge(refreshingByEvent, isRefreshingFlow)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Keeps only the latest ChatReceived event for this room; it stays null until one arrives.
     */
    val lastEvent = chatUseCase.chatRepository.observeEvents().filterIsInstance<ChatEvent.ChatReceived>().filter { it.chatRoomId == chatRoomId }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val highlightFlow = MutableStateFlow<Any?>(null)
    val highlight = highlightFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Seeded with null so the combined scenario state can emit before the first trigger.
    val refreshTrigger = MutableSharedFlow<Any?>(replay = 1).apply { tryEmit(null) }

    /**
     * All four sources trigger a recompute, but only the room and the initial state feed the
     * result. activated is true only when a room is present and its isScenarioMode is true;
     * presets come from the initial state. Emitting into refreshTrigger or selectionFlow simply
     * rebuilds the same state from the current values.
     */
    val scenarioState = combine(
        scenarioFlow,
        combine(chatRoomFlow, initialStateFlow, ::Pair),
        refreshTrigger,
        selectionFlow,
        { _, (room, presets), _, _ -> ScenarioState(activated = room?.isScenarioMode == true, presets = presets.toPersistentList()) },
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ScenarioState())

    /**
     * Nothing is emitted until selectionFlow holds a non-null value. The inner stateIn starts at
     * null, so the pair's second item can be null until characters load.
     */
    val characterState = combine(
        selectionFlow.filterNotNull(),
        charactersUseCase.repository.observeCharacters()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null),
        ::Pair,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val episodeReceivedStateFlow = MutableStateFlow(EpisodeReceivedState(false, NoEpisode))

    /**
     * Emits the room's lokiMode for each non-null room value, plus the mode from each
     * ChatRoomModeChanged event for this room, in whatever order they arrive.
     */
    val chatRoomSignals = merge(
        chatRoomFlow.filterNotNull().map { it.lokiMode },
        episodeEvents.map { it.mode },
    )

    /**
     * Pairs the refreshing flag with the connection flag; both are StateFlows, so a first pair is
     * available as soon as this is collected.
     */
    val connectionBanner = combine(isRefreshing, connectionState, ::Pair)

    /**
     * Runs after every flow declared above has been initialized, so the jobs launched here can
     * read them.
     */
    init {
        if (chatIdToFocus != null) {
            focusChatPending = true
        }
        loadInitialData()
        viewModelScope.launch(block = ChatRoomEntryJob(chatRoomViewModel))
        viewModelScope.launch(block = EpisodeFocusJob(chatRoomViewModel))
        // Events are delivered on the Android main thread. The subscription goes into disposables
        // so onCleared can stop it.
        val busDisposable = RxBus.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventConsumer(chatRoomViewModel, 7))
        disposables.add(busDisposable)
        viewModelScope.launch(block = AssetsSyncJob(chatRoomViewModel))
        viewModelScope.launch(block = UserSyncJob(chatRoomViewModel))
        viewModelScope.launch(block = GachaInventorySyncJob(chatRoomViewModel))
        viewModelScope.launch(block = AppReviewJob(chatRoomViewModel))
        viewModelScope.launch(block = MembershipJob(chatRoomViewModel))
        viewModelScope.launch(block = RapportSyncJob(chatRoomViewModel))
        viewModelScope.launch(block = ChatRoomSyncJob(chatRoomViewModel))
        viewModelScope.launch(block = ChatEventCollectJob(chatRoomViewModel))
    }

    /**
     * The analytics event is sent only when chatRoomFlow already holds a room, but the message job
     * is launched in every case.
     */
    fun sendMessage(message: String) {
        val onSent = MessageSentCallback()
        val chatRoom = chatRoomFlow.value
        if (chatRoom != null) {
            AnalyticsTracker.dispatchEvent(
                ChatMessageSentEvent(chatRoom.characterId, chatRoom.characterName, chatRoom.id),
                null,
            )
        }
        viewModelScope.launch(block = SendMessageJob(chatRoomViewModel, message, onSent))
    }

    fun observeChats() {
        viewModelScope.launch(block = ObserveChatsJob(this))
    }

    fun finishLoading() {
        // launch does not wait for the job, so the refreshing flag below is reset without waiting
        // for FinishLoadingJob to finish.
        viewModelScope.launch(block = FinishLoadingJob(this))
        isRefreshingFlow.update { false }
    }

    fun loadInitialData() {
        viewModelScope.launch(block = LoadInitialDataJob(this))
    }

    fun setDialog(dialog: ScenarioDialog) {
        // Setting a value equal to the current dialog emits nothing, because StateFlow skips equal
        // values.
        dialogFlow.update { dialog }
    }

    public override fun onCleared() {
        super.onCleared()
        notificationController.activeChatRoomId = null
        // clear() disposes the RxBus subscription; coroutines launched in viewModelScope are
        // cancelled by the ViewModel itself when it is cleared.
        disposables.clear()
    }
}
