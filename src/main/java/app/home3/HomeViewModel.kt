package app.home3

import android.app.Application
import android.app.NotificationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.rewards.RewardAdManager
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.usecase.BottomModalsUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.usecase.GachaResultRestoreUseCaseImpl
import com.prinovio.loki.domain.monetize.model.DailyRewardsInfo
import com.prinovio.loki.domain.monetize.usecase.DailyBonusUseCaseImpl
import com.prinovio.loki.domain.policy.model.Terms
import com.prinovio.loki.domain.policy.model.UpdateNotice
import com.prinovio.loki.domain.policy.usecase.NotifiableUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.TermsUseCaseImpl
import com.prinovio.loki.domain.user.usecase.BadgeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.AppPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import event.EventBus
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import navigation2.Destination
import app.event3.ShowDestination
import app.network.connectivity.NetworkStatusMonitor
import app.notice.ui.DailyBonus
import app.notice.ui.MarketingConsentOffer
import app.notice.ui.NoticeEventQueue
import app.notice.ui.TermsAgreement
import app.notice.ui.UpdateNotice2
import notice.UpdateNoticeList
import observer.EventObserver
import repository.AdRepository
import root.RootScreenState
import app.viewmodel.ApplicationScreenViewModel
import app.events.Action
import app.events.FetchState
import app.events.LikeEvent
import kotlinx.coroutines.delay
import com.prinovio.loki.domain.user.model.User
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Home screen state: the first tab to open, the notification permission state, the network
 * state, the banner message, the root screen state and the queued notice dialogs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class HomeViewModel @Inject internal constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val chatRoomUseCase: ChatRoomUseCase,
    val meUseCase: MeUseCaseImpl,
    val badgeUseCase: BadgeUseCaseImpl,
    internal val settingUseCase: SettingUseCaseImpl,
    val dailyBonusUseCase: DailyBonusUseCaseImpl,
    val notifiableUseCase: NotifiableUseCaseImpl,
    val termsUseCase: TermsUseCaseImpl,
    val gachaResultRestoreUseCase: GachaResultRestoreUseCaseImpl,
    val bottomModalsUseCase: BottomModalsUseCaseImpl,
    @JvmField
    val sequenceDialogManager: NoticeEventQueue,
    val rewardAdWrapper: RewardAdManager,
    val contextProvider: AdRepository,
    val alarmPreference: AlarmPreference,
    val appPreference: AppPreference,
    networkStatusMonitor: NetworkStatusMonitor,
) : ApplicationScreenViewModel(application) {

    // --- Events and subscriptions ---

    /** Subscriptions that end with the view model. */
    val disposables = CompositeDisposable().also { d -> addCloseable(AutoCloseable { d.dispose() }) }

    private val homeEventFlow = MutableSharedFlow<Action>(extraBufferCapacity = 64)

    /** One-shot events for the home screen: dialogs to show, navigation and toasts. */
    val homeEvents: SharedFlow<Action> = homeEventFlow.asSharedFlow()

    fun sendEvent(event: Action) {
        homeEventFlow.tryEmit(event)
    }

    /** A failed load or action is shown to the user as an error. */
    fun handleFailure(failure: ServiceResult.Failure) {
        setFailure(failure)
    }

    /** Drops the notice dialogs still waiting in the queue. */
    fun clearAll() {
        sequenceDialogManager.events.clear()
    }

    /** Shows one queued notice dialog by sending its show event. */
    suspend fun collectEvent(entry: Any?) {
        @Suppress("UNCHECKED_CAST")
        (EventCollector(this, null) as suspend (Any?) -> Unit).invoke(entry)
    }

    /** Reloads what the home screen shows. */
    fun refresh() = refreshHomeData()

    /**
     * A draw asked for on the home (ActionDispatcher's actions 4 and 5): a draw needs a gacha and
     * its draw option, which the gacha tab offers, so the home opens that tab.
     */
    fun drawGacha() = sendEvent(ShowDestination(Destination.GACHA))

    /** The signed-in user, once loaded from the server. */
    val loadingState = MutableStateFlow<ServiceResult<User>>(ServiceResult.Loading)

    // --- Navigation arguments ---

    @JvmField
    var totalCoinArg: String? = savedStateHandle.get<String>("totalCoinArg")

    /**
     * Navigation arguments are read once, when the view model is built. Assigning these vars later
     * does not write back to the SavedStateHandle.
     */
    @JvmField
    var currentCoinArg: String? = savedStateHandle.get<String>("currentCoinArg")

    var destinationArg: String? = savedStateHandle.get<String>("destinationArg")

    var chatRoomIdArg: String? = savedStateHandle.get<String>("chatRoomIdArg")

    /** Forgets the coin arguments (the gems that an invitation or Discord gave), once their notice was queued or dropped. */
    fun resetCoinState() {
        totalCoinArg = null
        currentCoinArg = null
    }

    /**
     * A missing key reads as false, as does an explicit false.
     */
    var shouldNavigateToMembership: Boolean =
        savedStateHandle.get<Boolean>("shouldNavigateToMembershipArg") == true

    init {
        val refAnalytics = savedStateHandle.get<String>("refAnalyticsArg")
    }

    /** Route of the tab to open first; the first tab when no page was passed. */
    val initialPage: String? =
        INITIAL_TAB_ORDER.getOrNull(savedStateHandle.get<Int>("initialPageArg") ?: 0)?.route

    /**
     * This is a snapshot taken at construction. The system setting is not read again here, so the
     * flow changes only when something assigns it.
     */
    val notificationsEnabled = MutableStateFlow(
        application.getSystemService(NotificationManager::class.java)!!
            .areNotificationsEnabled()
    )

    // --- Network state ---

    val networkStatus: StateFlow<Boolean> = networkStatusMonitor.isOnline
        .map { isOnline -> !isOnline }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            false,
        )

    /**
     * Surfaces the home page message to the UI. `Success` carries the message (`""` when there
     * is none), `Failure` carries the error message.
     */
    val homeUiStateFlow = MutableStateFlow<ServiceResult<String?>>(ServiceResult.Loading)
    /**
     * Loading and a Success with null both show as "". WhileSubscribed(5_000) keeps the mapping
     * alive for 5 s after the last collector leaves.
     */
    val bannerMessageFlow = homeUiStateFlow.map { result ->
        when (result) {
            is ServiceResult.Success -> result.data.orEmpty()
            is ServiceResult.Loading -> ""
            is ServiceResult.Failure -> result.message
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        "",
    )

    // --- Badge state ---

    val screenStateFlow = run {
        val badgeInfoFlow = badgeUseCase.observeBadgeInfo()
        // isLoaded is true only while homeUiStateFlow holds a Success. The badge flag is true
        // whenever badge info is non-null.
        combine(
            homeUiStateFlow.transformLatest { result -> emit(result is ServiceResult.Success) },
            badgeInfoFlow,
        ) { isLoaded, badgeInfo ->
            RootScreenState(isLoaded, badgeInfo != null)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        RootScreenState(false, false),
    )

    // --- Initialization ---

    init {
        // Each load runs in its own coroutine, so a slow or failing call does not hold back the
        // others. Dialogs may reach the queue in the order the calls finish, not the order they
        // are launched here.
        viewModelScope.launch {
            loadDailyReward()
        }
        // The marketing consent offer is requested only when no chat room was passed and the
        // membership flag is set.
        if (chatRoomIdArg == null && shouldNavigateToMembership) {
            viewModelScope.launch {
                loadBottomModal()
            }
        }
        viewModelScope.launch {
            loadTerms()
        }
        viewModelScope.launch {
            loadUpdateNotices()
        }
        viewModelScope.launch {
            loadNotifications()
        }
        viewModelScope.launch { collectFlowJob() }
        // Every EventBus event calls refreshHomeData. The observer is added to disposables
        // together with the view model's other subscriptions.
        val eventObserver = EventObserver { refreshHomeData() }
        EventBus.events.subscribe(eventObserver)
        disposables.add(eventObserver)
    }

    // --- Data loading ---

    internal suspend fun loadDailyReward() {
        val result = dailyBonusUseCase.getDailyRewardsInfo()
        if (result.isSuccess) {
            // This cast relies on isSuccess holding only for a Success result.
            val info = (result as ServiceResult.Success<DailyRewardsInfo>).data
            val rewards = info.dailyRewards
            // targetDay is 1-based, so day 3 reads index 2. When the index is out of range, today
            // is null and the dialog shows 0 gems and an empty title.
            val today = rewards.getOrNull(info.targetDay - 1)
            val todayReward = today?.gem ?: 0
            val todayTitle = today?.title.orEmpty()
            // The rewards list must be non-empty, because last() throws on an empty list.
            val last = rewards.last()
            val lastDayReward = last.gem
            val lastDayTitle = last.title
            val currentDay = info.targetDay
            val maxReward = info.maxReward
            sequenceDialogManager.push(
                DailyBonus(
                    todayReward,
                    todayTitle,
                    lastDayReward,
                    lastDayTitle,
                    currentDay,
                    maxReward,
                ),
            )
        }
        // Results that are neither a success nor a Failure are dropped without a dialog.
        if (result is ServiceResult.Failure) {
            handleFailure(result)
        }
    }

    internal suspend fun loadBottomModal() {
        val result = bottomModalsUseCase.getMarketingConsentOffer()
        if (result.isSuccess) {
            // This load pushes only on success. A Failure reaches no handleFailure call here.
            val modal = (result as ServiceResult.Success<BottomModal>).data
            sequenceDialogManager.push(
                MarketingConsentOffer(modal),
            )
        }
    }

    internal suspend fun loadTerms() {
        val result = termsUseCase.getTerms()
        if (result.isSuccess) {
            val terms = (result as ServiceResult.Success<Terms>).data
            sequenceDialogManager.push(
                TermsAgreement(terms.terms),
            )
        }
        if (result is ServiceResult.Failure) {
            handleFailure(result)
        }
    }

    internal suspend fun loadUpdateNotices() {
        val result = notifiableUseCase.getUpdateNotices()
        if (result.isSuccess) {
            // Each domain notice is copied field by field into UpdateNotice2. All notices are then
            // pushed together as one list entry.
            val notices = (result as ServiceResult.Success<List<UpdateNotice>>).data.map {
                UpdateNotice2(
                    it.id,
                    it.createdAt,
                    it.updatedAt,
                    it.description,
                    it.button,
                    it.scheme,
                    it.image,
                )
            }
            sequenceDialogManager.push(
                UpdateNoticeList(notices),
            )
        }
        if (result is ServiceResult.Failure) {
            handleFailure(result)
        }
    }

    private suspend fun loadNotifications() {
        badgeUseCase.fetchBadgeInfo()
    }

    // --- Home refresh ---

    fun refreshHomeData() {
        viewModelScope.launch {
            loadNotifications()
        }
    }

    /**
     * Each call fetches the rewards again and pushes a new DailyBonus to the queue.
     */
    fun showDailyBonus() {
        viewModelScope.launch {
            loadDailyReward()
        }
    }

    // --- Home host state ---

    /** Whether the system lets the app post notifications. */
    val notificationsState: StateFlow<Boolean> = notificationsEnabled

    /** Reads the system notification setting again; the user may have changed it elsewhere. */
    fun refreshNotificationsState() {
        notificationsEnabled.value = getApplication<Application>()
            .getSystemService(NotificationManager::class.java)!!
            .areNotificationsEnabled()
    }

    /** The user answered the notification permission prompt. */
    fun onNotificationPermissionResult() {
        refreshNotificationsState()
    }

    private val backPressedOnce = MutableStateFlow(false)

    /** True for a short while after a first back press: "press back again to exit" shows. */
    val showSnackbar: StateFlow<Boolean> = backPressedOnce

    /**
     * A back press on the home tabs. Returns true when it is the second press within the message's
     * time, which means the app should close.
     */
    fun onBackPressed(): Boolean {
        if (backPressedOnce.value) return true
        backPressedOnce.value = true
        viewModelScope.launch {
            delay(BACK_PRESS_WINDOW_MILLIS)
            backPressedOnce.value = false
        }
        return false
    }

    private val overlay = MutableStateFlow<Action?>(null)

    /** The notice dialog shown over the home tabs (daily bonus, terms, notices, rewards), or null. */
    val overlayState: StateFlow<Action?> = overlay

    fun showOverlay(event: Action) {
        overlay.value = event
    }

    /** Closes the notice dialog and shows the next queued one, if any. */
    fun dismissOverlay() {
        overlay.value = null
        processQueue()
    }

    /** Closes the error popup. */
    fun dismissPopup() {
        setState(LikeEvent.Idle)
        setContent(FetchState.Idle)
    }

    /** The user agreed to the updated terms; the server records it. */
    fun agreeToTerms() {
        viewModelScope.launch {
            val result = meUseCase.agreeToUpdatedTerms()
            if (result is ServiceResult.Failure) {
                handleFailure(result)
            }
        }
    }

    /** Back on screen: reloads the home data and shows the next queued notice. */
    fun onResume() {
        refreshHomeData()
        if (overlay.value == null) {
            processQueue()
        }
    }

    companion object {
        /** Tabs in page order; the initial page argument indexes into this list. */
        val INITIAL_TAB_ORDER: List<Destination> = buildList {
            // The order of this list is significant: initialPageArg 0 opens CHARACTER, 1 opens
            // FEED, 2 opens CHAT and 3 opens PROFILE. Any other index makes initialPage null.
            add(Destination.CHARACTER)
            add(Destination.FEED)
            add(Destination.CHAT)
            add(Destination.PROFILE)
        }

        /** Same list as [INITIAL_TAB_ORDER], under the name the view model factory reads. */
        val INITIAL_TABS: List<Destination>
            get() = INITIAL_TAB_ORDER

        /** The bottom bar's tabs, in the order they are shown. */
        val tabs: List<Destination> = Destination.entries

        /** How long a first back press waits for the second one. */
        const val BACK_PRESS_WINDOW_MILLIS = 3_000L

        /** [HomeViewModel.loadDailyReward] with an explicit continuation, as its compiled continuation re-enters it. */
        @JvmStatic
        fun loadDailyReward(viewModel: HomeViewModel, continuation: Continuation<Unit>): Any? =
            suspend { viewModel.loadDailyReward() }.startCoroutineUninterceptedOrReturn(continuation)

        /** [HomeViewModel.loadBottomModal] with an explicit continuation. */
        @JvmStatic
        fun loadBottomModal(viewModel: HomeViewModel, continuation: Continuation<Unit>): Any? =
            suspend { viewModel.loadBottomModal() }.startCoroutineUninterceptedOrReturn(continuation)

        /** [HomeViewModel.loadTerms] with an explicit continuation. */
        @JvmStatic
        fun loadTerms(viewModel: HomeViewModel, continuation: Continuation<Unit>): Any? =
            suspend { viewModel.loadTerms() }.startCoroutineUninterceptedOrReturn(continuation)

        /** [HomeViewModel.loadUpdateNotices] with an explicit continuation. */
        @JvmStatic
        fun loadUpdateNotices(viewModel: HomeViewModel, continuation: Continuation<Unit>): Any? =
            suspend { viewModel.loadUpdateNotices() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
