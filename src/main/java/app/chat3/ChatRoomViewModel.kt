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
import app.avatar.state.AutoPlayBottomSheetState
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
import app.alert.ErrorEvent
import app.alert.toUiEffect
import app.chat.ChatMessage
import app.chat.ChatMessages
import app.chatroom.model.ChatRoomScreen
import app.chatroom.model.RoomMenuItem
import app.chatroom.model.RoomMessages
import app.chatroom.model.RoomNotice
import app.episode.EpisodeQueryParams
import app.events.ActionDone
import app.events.NoDialog
import app.events.ScenarioDialog
import app.events.ServerErrorAction
import app.navigation2.ResultNavigationHandler
import app.ui.PlayEpisode
import chatroom.NavigateBack
import chatroom.ShowImages
import chatroom.ShowPost
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.model.ChatPreset
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.monetize.model.ChargedElectric
import com.prinovio.loki.domain.monetize.model.Electric
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.mutableStateOf
import app.ui2.chatEventCoroutine
import useraction.PlayTTS
import app.avatar.state.ChatRoomState
import app.avatar.state.ScenarioState
import app.chat.flow.ElectricViewModel
import app.avatar.state.DischargeOff
import app.avatar.state.DischargeState
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.contents.model.Rapport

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
    /**
     * The room's energy and coin source (the room's R8-style pieces read its energy as batteryState
     * and load its offers and coins); the rewarded-ad repository handed in goes to [notificationHelper].
     */
    @JvmField
    val personaHelper = ElectricViewModel(chatUseCase, chatRoomElectricUseCase, meUseCase)
    private val rewardAdWrapper: RewardAdManager = rewardAdWrapper
    private val chatRoomElectricUseCase = chatRoomElectricUseCase
    private val billingService: BillingManager = billingService
    val propertiesUseCase: PropertiesUseCase = propertiesUseCase

    /** Raised while the room reloads after a mode change; the screen clears it. */
    val isLoadingFlow = MutableStateFlow(false)

    /** The room's character once it has loaded; null before. */
    @JvmField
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
    @JvmField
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

    // The members below are what the chat room screen (app.ui2.EpisodeContent) reads and calls.

    /** The notice over the room; null when there is none. */
    val noticeFlow = MutableStateFlow<String?>(null)

    /** The room as its screen shows it: the loaded room with its messages, newest first. */
    val chatRoomScreenFlow: StateFlow<ChatRoomScreen?> = combine(chatRoomFlow, mainStateFlow, noticeFlow, playStates) { room, chats, notice, plays ->
        room?.let { ChatRoomScreen(it, RoomMessages(chats.toChatMessages(plays), false), RoomNotice(notice)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The room's last one-shot action, which the screen shows as a toast (a cleared chat...). */
    val toastFlow: StateFlow<ActionState> get() = errorEvent

    /** The popup of the room's last failed request; null when there is none. */
    val popupFlow: StateFlow<ErrorEvent?> = errorEvent
        .map { (it as? ServerErrorAction)?.errorState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The preset replies that the room's scenario offers. */
    val suggestionFlow: StateFlow<Suggestions> = combine(scenarioState, isRefreshing) { scenario, inputting ->
        Suggestions(scenario.activated && !scenario.hidePresets, inputting, scenario.presets)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Suggestions(false, false, emptyList()))

    /** The episode that the room is to play; null when there is none. */
    val episodeState = MutableStateFlow<Episode?>(null)

    /** The index the message list should scroll to; cleared once the scroll is done. */
    val scrollIndexFlow: StateFlow<Int?> get() = membershipFlow

    /** The last reply that the socket reported for this room. */
    val replyFlow: StateFlow<ChatEvent.ChatReceived?> get() = lastEvent

    /** The voice clip to play next. */
    val voiceUriFlow: StateFlow<Uri?> get() = selectedChatRoomIdFlow

    /** What the list shows while the character is typing its reply; null when it is not typing. */
    val pendingTextFlow: StateFlow<String?> = isRefreshing
        .map { inputting -> if (inputting) "…" else null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The stage's settings: the text of the room's last mode change, shown once as a toast. */
    val displaySettingsState: StateFlow<DisplaySettings> = modeStream
        .map { DisplaySettings(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, DisplaySettings(null))

    /** The last reply that the socket reported for this room. */
    val chatEventState: StateFlow<ChatEvent.ChatReceived?> get() = lastEvent

    /** The room's dialog (the reset to confirm, the notice that a chat broke the rules). */
    val dialogState: StateFlow<ScenarioDialog> get() = dialogFlow

    /** The signed-in user once loaded. */
    val userProfileFlow: StateFlow<User?> get() = errorFlow

    /** The energy packs of the charge overlay while it is open; null while it is closed. */
    val energyPacks = MutableStateFlow<List<Electric>?>(null)

    /** The pack the user picked in the charge overlay. */
    val selectedPack = MutableStateFlow<Electric?>(null)

    fun loadChatRoom() = loadInitialData()

    fun clearVoiceUri() {
        selectedChatRoomIdFlow.value = null
    }

    /** While the screen shows the room, its chats raise no notification. */
    fun observeChatEvents() {
        notificationController.activeChatRoomId = chatRoomId
    }

    fun onChatRoomReady() = markMessagesRead()

    fun onEpisodeChanged(room: ChatRoomScreen, episode: Episode, chats: List<Chat>?, navigator: ResultNavigationHandler) {
        episodeState.value = null
        navigator.invoke(PlayEpisode(episode, EpisodeQueryParams(null, room.roomId, null, null)))
    }

    /** A header menu entry: the room handles regenerate, reset and charge; the others leave the room. */
    fun onMenuItemClick(room: ChatRoomScreen, item: RoomMenuItem, navigator: ResultNavigationHandler, isMenuHidden: Boolean) {
        when (item) {
            RoomMenuItem.REGENERATE -> regenerateLastReply()
            RoomMenuItem.RESET -> setDialog(ResetChatDialog)
            RoomMenuItem.CHARGE_ENERGY -> openEnergyPacks()
            else -> item.result(room)?.let(navigator::invoke)
        }
    }

    /** Asks the server for another reply in place of the character's newest one. */
    fun regenerateLastReply() {
        val reply = mainStateFlow.value.firstOrNull { it.senderType == Chat.SenderType.CHARACTER } ?: return
        viewModelScope.launch {
            when (val result = chatUseCase.regenerate(chatRoomId, reply.chatId)) {
                is ServiceResult.Failure -> errorEvent.value = ServerErrorAction(result.toUiEffect())
                else -> Unit
            }
        }
    }

    fun onForeground() {
        notificationController.activeChatRoomId = chatRoomId
    }

    fun markMessagesRead() {
        viewModelScope.launch { chatRoomUseCase.setChatRoomSeen(chatRoomId) }
    }

    fun onHistoryLoaded(room: ChatRoomScreen) = finishLoading()

    fun onScrolled() {
        membershipFlow.value = null
    }

    /** The list follows new messages unless a chat to focus is still pending. */
    fun isAutoScrollEnabled(): Boolean = !focusChatPending

    /**
     * A tapped message that shares a post opens the post; a tapped image opens the image viewer on
     * the room's images (its image chats' images, in the room's order), at the tapped one.
     */
    fun onMessageClick(room: ChatRoomScreen, message: ChatMessage, chats: List<Chat>?, reply: ChatEvent.ChatReceived?, user: User?, navigator: ResultNavigationHandler) {
        val chat = chats?.firstOrNull { it.chatId == message.id } ?: return
        chat.post?.let { navigator.invoke(ShowPost(it.id)) }
        chat.imageChat?.let { tapped ->
            val images = chats.filter { it.messageType == Chat.MessageType.IMAGE_CHAT }.mapNotNull { it.imageChat?.image?.mediumUrl }
            navigator.invoke(ShowImages(images.indexOf(tapped.image.mediumUrl), images))
        }
    }

    fun sendSuggestion(preset: ChatPreset) = sendMessage(preset.message)

    /** The input of a discharged room opens the energy charge. */
    fun onLockedInputClick() = openEnergyPacks()

    fun onNoticeShown() {
        noticeFlow.value = null
    }

    fun onNoticeAction(room: ChatRoomScreen, navigator: ResultNavigationHandler) {
        noticeFlow.value = null
    }

    fun onRoomShown(room: ChatRoomScreen) {
        notificationController.activeChatRoomId = room.roomId
    }

    fun dismissDialog() = setDialog(NoDialog)

    /** Confirms the room's dialog: a reset clears the chat; the rules notice leaves the room, which the server closed. */
    fun confirmDialog(navigator: ResultNavigationHandler) {
        val dialog = dialogFlow.value
        setDialog(NoDialog)
        when {
            dialog == ResetChatDialog -> viewModelScope.launch { clearChatSuspend(false) }
            (dialog as? ActionDone)?.event == ChatMessages.Violated -> navigator.invoke(NavigateBack)
        }
    }

    /** Opens the charge overlay with the server's energy packs. */
    fun openEnergyPacks() {
        viewModelScope.launch {
            when (val result = chatRoomElectricUseCase.getElectrics()) {
                is ServiceResult.Success -> energyPacks.value = result.data
                is ServiceResult.Failure -> errorEvent.value = ServerErrorAction(result.toUiEffect())
                else -> Unit
            }
        }
    }

    /** Charges the character's energy with the picked pack; the server answers with the new energy. */
    suspend fun onMenuSelected(room: ChatRoomScreen, chats: List<Chat>?, navigator: ResultNavigationHandler) {
        val pack = selectedPack.value ?: return
        when (val result = chatRoomElectricUseCase.chargeElectrics(pack.id, room.room.characterId)) {
            is ServiceResult.Success -> {
                charged.value = result.data
                onMenuDismiss()
                loadInitialData()
            }
            is ServiceResult.Failure -> errorEvent.value = ServerErrorAction(result.toUiEffect())
            else -> Unit
        }
    }

    /** The server's answer to the last charge. */
    val charged = MutableStateFlow<ChargedElectric?>(null)

    fun onMenuDismiss() {
        energyPacks.value = null
        selectedPack.value = null
    }

    /**
     * A new reply of the character: the list goes to the newest message, and the reply's voice
     * plays when the user's voice auto-play is on ([chatEventCoroutine]).
     */
    fun onChatReceived(event: ChatEvent.ChatReceived, chats: List<Chat>?) {
        membershipFlow.value = 0
        viewModelScope.launch { chatEventCoroutine(mutableStateOf(errorFlow.value), mutableStateOf(event), this@ChatRoomViewModel) }
    }

    /** A message row's action: PlayTTS plays that message's voice. */
    fun onChatAction(action: Any) {
        if (action is PlayTTS) viewModelScope.launch { playAudioSuspend(action.chatId) }
    }

    fun onPopupConfirm(room: ChatRoomScreen?, chats: List<Chat>?, activity: android.app.Activity, navigator: ResultNavigationHandler) = dismissPopup()

    fun dismissPopup() {
        errorEvent.value = ActionState.Idle
    }

    // The members below are what the room's collectors and coroutines (app.chat3) read and call.

    /** The room's episode as the socket's episode chats set it; the same flow as [episodeState]. */
    @JvmField
    val refreshFlow: MutableStateFlow<Episode?> = episodeState

    /** The sources that the room's event observers read: the chat repository and its events. */
    val dependencies = ChatRoomDependencies(chatUseCase.chatRepository)

    /** The voice auto-play notice sheet: filled and shown when the socket says auto-play closed, hidden again by its close. */
    @JvmField
    val sharedPostStateFlow = MutableStateFlow(AutoPlayBottomSheetState("", "", "", "", "", "", false))

    /** Sets the room's one-shot action, which the screen takes up (as [emitEvent] does, without suspending). */
    fun dispatchAction(action: ActionState) {
        errorEvent.value = action
    }

    // The members below are what the room's R8-style pieces (app.chat3) name for the room's parts.

    /** The room's state as those pieces keep it (ScenarioModeCollector sets its scenario flag); null until one sets it. */
    val mutableChatRoomFlow = MutableStateFlow<ChatRoomState?>(null)

    /** The unread-episodes flag and the episode dialog of the room, as EpisodeReceivedCollector fills it. */
    @JvmField
    val contentStateFlow: MutableStateFlow<EpisodeReceivedState> = episodeReceivedStateFlow

    /** The loaded room (RoomJoiner). */
    val chatRoom: MutableStateFlow<ChatRoom?> get() = chatRoomFlow

    /** The room's use cases by the names those pieces give them. */
    val chatRoomRepository: ChatRoomUseCase get() = chatRoomUseCase
    val roomUseCase: ChatUseCaseImpl get() = chatUseCase

    /** The character's room at the server and the rewarded ad's completion. */
    val notificationHelper = ChatRoomNotificationHelper(chatRoomUseCase, personaHelper)

    /** Whether the room is discharged (CheckDischargeSuspend); off until it is checked. */
    val dischargeFlow = MutableStateFlow<DischargeState>(DischargeOff)

    fun onUserAction(action: DischargeState) {
        dischargeFlow.value = action
    }

    /** The room's character, by the name the chats-to-items mapper gives it. */
    val character: StateFlow<Character?> get() = selectedChatFlow

    /** The reply that the user asked to regenerate, tracked once its new list arrives; null when none waits. */
    var refreshedChat: Chat? = null

    /** A rapport change that waits for the next character's text to show on; null when none waits. */
    var pendingRapport: Rapport? = null

    /** The room's messages as the R8-style list keeps them (ChatMessageUpdater sets a message's voice state). */
    val chatState = MutableStateFlow(ChatMessages(emptyList(), false))

    /** The room's selected character and its alerts (the notice over the room), as ChatRoomStateCollector joins them. */
    val selectedCharacter: StateFlow<Character?> get() = selectedChatFlow
    val roomAlerts: StateFlow<String?> get() = noticeFlow

    /** The room's state as ChatRoomStateCollector publishes it (the selected character with the alerts); null before. */
    val roomStateFlow = MutableStateFlow<Any?>(null)

    /** The room's scenario state as ChatRoomCollector sets it from the loaded room. */
    @JvmField
    val inputStateFlow = MutableStateFlow(ScenarioState())

    /** The room's character, whose energy the battery update takes (UiStateCollector). */
    val uiStateFlow: StateFlow<Character?> get() = selectedChatFlow

    /** The loaded room and the characters' use case, by the names the battery sync gives them. */
    val chatRoomState: StateFlow<ChatRoom?> get() = chatRoomFlow
    val characterUseCase: CharactersUseCaseImpl get() = charactersUseCase

    /** A flag of the room switched on (FlagChangeLambda, on a change from false to true): the room's data loads again. */
    fun onFlagEnabled() = loadInitialData()
}
