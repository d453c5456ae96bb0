/*
 * Starts a coroutine that navigates to feed_route on each SubscriptionStatus.ready emission,
 * keeping the Rx subscription alive until the scope is cancelled.
 */
package app.navigation5

import androidx.navigation.NavHostController
import app.subscription.SubscriptionStatus
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Subscribes to [SubscriptionStatus.ready], resubscribing while it fails with an
 * [IllegalStateException] (see [illegalStateMatcher]).
 */
fun CoroutineScope.characterSync(navController: NavHostController) {
    var disposable: Disposable? = null
    launch {
        disposable = SubscriptionStatus.ready
            .retry(illegalStateMatcher())
            .subscribe { navController.navigate("feed_route") }
        // Suspends until the scope is cancelled, so the finally block disposes the subscription
        // and stops navigation callbacks after the scope ends.
        try {
            awaitCancellation()
        } finally {
            disposable?.dispose()
        }
    }
}
