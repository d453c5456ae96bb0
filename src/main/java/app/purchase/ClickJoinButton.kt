package app.purchase

import app.membership.ui.MembershipAction
import com.prinovio.loki.domain.monetize.model.Membership

/**
 * The join button of the membership screen was tapped for [selectedSubscription] (null when the
 * server offers no plan).
 */
data class ClickJoinButton(val selectedSubscription: Membership.Subscription?) : MembershipAction
