package app.membership2

import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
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
