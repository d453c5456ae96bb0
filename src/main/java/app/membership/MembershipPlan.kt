package app.membership

/** The plan of a user's membership, as the join button's text tells it. */
sealed interface MembershipPlan

/** The premium plan. */
data object PremiumPlan : MembershipPlan

/** The standard plan. */
data object StandardPlan : MembershipPlan
