package app.membership

import com.prinovio.loki.domain.monetize.model.Membership
import com.prinovio.loki.domain.user.model.UserMembership

/**
 * Fresh state shows no purchase running: both purchase flags default to false.
 */
data class Content(
    val userMembership: UserMembership?,
    val memberships: Membership?,
    val errorToastMessage: String?,
    val isSubscribed: Boolean,
    val subscriptionState: SubscriptionState,
    val purchaseInProgress: Boolean = false,
    val enablePurchaseInProgressUi: Boolean = false,
    /** The plan the user holds, when the server tells it (null otherwise). */
    val plan: MembershipPlan? = null,
) : UiState()
