package app.membership2

import com.prinovio.loki.domain.core.ServiceResult
import app.membership.ui.NavResult
import app.membership.ui.UiEvent
import com.prinovio.loki.domain.monetize.model.Membership

/**
 * The purchase flags of the membership screen: a join is [busy] (from the plan's lookup until the
 * billing flow has answered), the user cancelled it.
 */
data class MembershipUiState(
    val busy: Boolean,
    val isCancelled: Boolean,
)

/** The membership route's progress overlay: shown while [isVisible], with an optional [message]. */
data class MembershipProgress(
    val isVisible: Boolean,
    val message: String? = null,
)

/**
 * The membership route's dialogs: a [message] to read (a failed join), an [event] to answer
 * ([app.membership.ui.UiEvent]) and the [navResult] that the route hands to its graph.
 */
data class MembershipDialog(
    val message: String? = null,
    val event: UiEvent? = null,
    val navResult: NavResult? = null,
)

/**
 * Everything the membership screen shows at once: the chosen subscription, the plans on sale, the
 * last failure and the user's own member status (null until the user is known).
 */
data class CombinedState(
    val subscription: Membership.Subscription? = null,
    val membershipPlans: List<MembershipPlanUiModel> = listOf(),
    val failure: ServiceResult.Failure? = null,
    val memberStatus: MemberStatus? = null,
)

/** The user's membership as the screen shows it: the plan, since when, and the paid period. */
data class MemberStatus(
    val memberType: String,
    val memberTypeUiModel: MemberTypeUiModel,
    val membershipSince: String?,
    val period: String,
)

/** Whether the user holds a membership. */
enum class MemberTypeUiModel {
    NonMember,
    Member,
}

/** The discount a plan's product carries: its discounted price and the rate in percent. */
data class BonusPlanUiModel(
    val discountedPrice: Float,
    val discountRate: Int,
)

/**
 * One plan on sale. [bonus] is the discount of the plan's product, null without one;
 * [isPremiumUser] tells that the user already holds a membership.
 */
data class MembershipPlanUiModel(
    val id: String,
    val name: String,
    val productId: String,
    val price: Float,
    val displayPrice: String,
    val period: Int,
    val bonus: BonusPlanUiModel?,
    val isPremiumUser: Boolean,
)
