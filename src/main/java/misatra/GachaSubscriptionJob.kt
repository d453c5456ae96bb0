/*
 * Stores in holder a subscription that pops navController's back stack once the subscription
 * status completable completes.
 */
package misatra

import androidx.navigation.NavController
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import subscription.SubscriptionStatus

/**
 * An IllegalStateException triggers a resubscription, and any other error is not retried.
 */
suspend fun CoroutineScope.gachaSubscriptionJob(
    holder: Ref.ObjectRef<Disposable>,
    navController: NavController
) {
    // IllegalStateException이 나면 다시 구독한다
    holder.element = SubscriptionStatus.completable
        .retry(IllegalStateFilter)
        .subscribe { navController.popBackStack() }
}
