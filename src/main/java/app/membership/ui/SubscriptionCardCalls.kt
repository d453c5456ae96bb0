package app.membership.ui

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.membership.MembershipContentState
import com.prinovio.loki.domain.monetize.model.Membership

/**
 * [SubscriptionCard] run with an explicit composer, as ScreenContentAdapter calls it: a click
 * hands the card's subscription to [onClick].
 */
fun SubscriptionCard(
    subscription: Membership.Subscription,
    onClick: (Membership.Subscription) -> Unit,
    state: MembershipContentState,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer) {
    SubscriptionCard(subscription, { it?.let(onClick) }, state, modifier)
}
