/*
 * Coroutine body that subscribes to SubscriptionStatus.updates, sends each emission to a
 * NavigatorCallback bound to the NavController, and stores the Disposable in the shared ObjectRef
 * that DisposeAction later disposes. Nothing in invoke suspends, so it returns as soon as the
 * subscription is made.
 */
package app.navigation

import androidx.navigation.NavController
import app.subscription.SubscriptionStatus
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

public class FlowCollectionJob(
    public final val subscription: Ref.ObjectRef<Disposable?>,
    public final val `$navigator`: NavController,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        // Resubscribes only after an IllegalStateException; the resulting subscription is kept for disposal.
        subscription.element = SubscriptionStatus.updates
            .retry(IllegalStateFilter)
            .subscribe(NavigatorCallback(`$navigator`, 0))
    }

}
