package app.membership2

import com.prinovio.loki.domain.monetize.model.Membership

/**
 * The plans of the membership list as the server's memberships answer gives them: every
 * subscription is a plan that renews each [Membership.Subscription.period] days, and the
 * subscriptions sold with a discount also count as bonus plans of their product.
 */
internal val Membership.periodicPlans: List<Membership.Subscription>?
    get() = subscriptions

/** The subscriptions sold with a discount (a discount rate above 0). */
internal val Membership.bonusPlans: List<Membership.Subscription>?
    get() = subscriptions.filter { it.discountRate > 0 }

/** The store's product id of a plan: its subscription key in Play Billing. */
internal val Membership.Subscription.productId: String
    get() = storeSubscriptionKey

/** The discount of a bonus plan, as the plan list shows it. */
internal fun Membership.Subscription.uiModel(): BonusPlanUiModel =
    BonusPlanUiModel(discountedPrice = discountedPrice, discountRate = discountRate)

/** A periodic plan as the plan list shows it, with the discount kept for its product, if any. */
internal fun Membership.Subscription.uiModel(
    bonusPlansModel: Map<String, BonusPlanUiModel>,
    isPremiumUser: Boolean,
): MembershipPlanUiModel = MembershipPlanUiModel(
    id = id,
    name = name,
    productId = productId,
    price = price,
    displayPrice = displayPrice,
    period = period,
    bonus = bonusPlansModel[productId],
    isPremiumUser = isPremiumUser,
)
