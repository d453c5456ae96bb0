package app.episode3

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import app.events.SubscriptionStatus
import app.ui.common.StatusListener
import app.ui.common.Subscription

// Subscribes a listener for [episodeState] to the status events and keeps the
// subscription in [subscriptionRef].
fun subscribeCoroutine(
    subscriptionRef: Ref.ObjectRef<Subscription>,
    episodeState: MutableState<EpisodeVisibilityState?>,
    ownerRef: Ref.ObjectRef<Any?>
) {
    val handler = StatusListener(ownerRef, episodeState)
    val subscription = Subscription(handler)
    SubscriptionStatus.events.subscribe(subscription)
    // The reference is set only after subscribe returns, so it stays unset if subscribe throws.
    subscriptionRef.element = subscription
}
