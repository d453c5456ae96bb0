package app.membership2

import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.events.ActionDone
import app.events.LikeEvent
import app.events.ServerErrorFetchState
import app.alert.ShowAlert
import app.alert.ShowToast
import app.alert.UnknownNetworkEffect
import com.prinovio.loki.R
import app.membership.MembershipContentState
import app.membership.SubscriptionState
import app.membership.UiState
import app.membership.ui.NavResult
import app.membership.ui.UiEvent
import app.purchase.LaunchBillingFlow
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.Membership
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.model.UserMembership
import com.prinovio.loki.domain.user.usecase.MeUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    internal val billingService: BillingManager,
    internal val meUseCase: MeUseCaseImpl,
) : ScreenViewModel() {

    internal val subscription = MutableStateFlow<Membership.Subscription?>(null)
    internal val failure = MutableStateFlow<ServiceResult.Failure?>(null)
    internal val membership = MutableStateFlow<Membership?>(null)
    internal val userMembership = MutableStateFlow<MemberInfo?>(null)
    internal val mutableUiState = MutableStateFlow(MembershipUiState(false, false))

    /**
     * combine waits for every source to emit, and mapNotNull drops null users, so this stays
     * CombinedState() until a membership with a user arrives.
     */
    val combinedState = combine(
        subscription,
        membership,
        failure,
        userMembership,
        userMembership.mapNotNull { it?.user }
    ) { currentSubscription, currentMembership, currentFailure, currentUserMembership, user ->
        CombinedState(
            subscription = currentSubscription,
            membershipPlans = currentMembership?.run {
                // Missing plan lists give empty lists, and associate keeps the last bonus plan
                // when productIds repeat.
                periodicPlans?.map { periodicPlanModel ->
                    periodicPlanModel.uiModel(
                        bonusPlansModel = bonusPlans?.associate { it.productId to it.uiModel() }
                            ?: mapOf(),
                        isPremiumUser = user.isPremium()
                    )
                } ?: listOf()
            } ?: listOf(),
            failure = currentFailure,
            memberStatus = currentUserMembership?.run {
                // membershipSince stays null without memberSince, and period falls back to "-"
                // without a subscription period.
                MemberStatus(
                    memberType = getMemberTypePhrase(),
                    memberTypeUiModel = getMemberTypeUiModel(),
                    membershipSince = certifiedMember?.memberSince?.let { "${certifiedMember?.memberSinceDate}~" },
                    period = certifiedMember?.subscription?.period?.let { milis ->
                        "${milis.milisToLocalDate()} - ${milis.milisToLocalDate()}"
                    } ?: "-")
            }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CombinedState())

    /**
     * Starts from the same state as mutableUiState.
     */
    val membershipUiState = mutableUiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = MembershipUiState(false, false)
    )

    /**
     * Both jobs call updateMembership and their order is not fixed, so membership may be fetched
     * twice.
     */
    init {
        viewModelScope.launch {
            val user: User? = meUseCase.getUserInfo().dataOrNull()
            if (user != null) {
                updateMembership(user)
            }
        }
        viewModelScope.launch {
            meUseCase.flow().collect { user -> updateMembership(user) }
        }
    }

    internal fun resetUiState() {
        mutableUiState.update { MembershipUiState(false, false) }
    }

    // The membership route (app.membership.ui.MembershipRoute) reads the members below.

    /** The billing manager, under the name the route's event handler gives it. */
    internal val billingManager: BillingManager
        get() = billingService

    /** The message of a failed join, shown in the route's message dialog until it is closed. */
    internal val errorMessage = MutableStateFlow<String?>(null)

    /** What the route hands to its graph once a dialog is answered. */
    private val navResult = MutableStateFlow<NavResult?>(null)

    /**
     * The route's content: [UiState.Idle] until the server's memberships are known, then the
     * plans and benefits with the user's own membership and the join's progress.
     */
    val screenState: StateFlow<UiState> = combine(
        membership,
        userMembership,
        mutableUiState,
        errorMessage,
    ) { currentMembership, currentUser, currentUiState, message ->
        if (currentMembership == null) {
            UiState.Idle
        } else {
            val member = currentUser?.user?.membership
            MembershipContentState(
                userMembership = member,
                memberships = currentMembership,
                errorToastMessage = message,
                isSubscribed = member != null,
                subscriptionState = if (member != null) SubscriptionState.Subscribed else SubscriptionState.NotSubscribed,
                purchaseInProgress = currentUiState.busy,
                enablePurchaseInProgressUi = currentUiState.busy,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Idle)

    /** The progress overlay shows while a join is busy. */
    val progress: StateFlow<MembershipProgress> = mutableUiState
        .map { MembershipProgress(isVisible = it.busy) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MembershipProgress(false))

    /**
     * The route's dialogs: the failed join's message, and the event that the last step set
     * (a billing flow to start counts only while its join is busy, so that it starts once).
     */
    val dialog: StateFlow<MembershipDialog> = combine(uiState, mutableUiState, errorMessage, navResult) { base, ui, message, result ->
        val event = ((base.actionState as? ActionDone)?.event as? UiEvent)
            ?.takeUnless { it is LaunchBillingFlow && !ui.busy }
        MembershipDialog(message = message ?: (base.fetchState as? ServerErrorFetchState)?.text(), event = event, navResult = result)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MembershipDialog())

    /**
     * The text of a failed load or restore ([setError]) in the message dialog, as a failed join's:
     * the server's message, or, for a billing failure (which carries none), "Purchase failed.".
     */
    private fun ServerErrorFetchState.text(): String = when (val error = errorState) {
        is ShowAlert -> error.message
        is ShowToast -> error.message
        UnknownNetworkEffect -> billingService.appContext.getString(R.string.unknown_network_error)
        null -> billingService.appContext.getString(R.string.purchase_failed)
    }

    fun dismissMessage() {
        errorMessage.update { null }
        setIdle()
    }

    fun dismissEvent() {
        setState(LikeEvent.Idle)
    }

    /** The user chose to log in: the event is closed and the route hands on [NavResult.GoLogin]. */
    fun onGoLogin() {
        dismissEvent()
        navResult.update { NavResult.GoLogin }
    }

    /** Looks the plan up in Play Billing for a join ([loadSubscription]). */
    suspend fun loadSubscription(subscription: Membership.Subscription?) =
        app.membership2.loadSubscription(this, subscription)

    /** Restores the user's active subscription with the server ([login]). */
    suspend fun login() = app.membership2.login(this)

    internal suspend fun updateMembership(user: User) {
        // Set before the fetch so member status shows even if fetchMembership fails.
        userMembership.update { MemberInfo(user) }

        val result: ServiceResult<Membership> = billingService.membershipService.getMembership()
        if (result.isSuccess()) {
            result.data.run {
                membership.update { this }
                // Uses the second subscription; with fewer than two, the previous value is kept.
                subscriptions.getOrNull(1)?.let { secondSubscription ->
                    subscription.update { secondSubscription }
                }
            }
        }
        // On failure, membership and subscription keep their last values.
        if (result is ServiceResult.Failure) {
            setError(result)
        }
    }
}
