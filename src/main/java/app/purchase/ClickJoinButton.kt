package app.purchase

import com.prinovio.loki.domain.monetize.model.Membership

/**
 * The join button of the membership screen was tapped for [selectedSubscription].
 */
data class ClickJoinButton(val selectedSubscription: Membership.Subscription)
