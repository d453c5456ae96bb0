/*
 * Wraps navController in a NavigationSource, builds a flowable from it, subscribes and attaches
 * IllegalStateFilter. The flowable is stored in subscriptionRef only after all of that succeeds.
 */
package app.onboarding.nav

import app.repository.NavigationSource
import kotlin.jvm.internal.Ref
import l3.K_2

// Builds the navigation flow, subscribes it with IllegalStateFilter and keeps it in subscriptionRef.
suspend fun subscribeNavigation(subscriptionRef: Ref.ObjectRef<Any?>, navController: K_2) {
    val scheduler = eb.c_2.c

    val observeAggregation = NavigationSource(navController, 14)

    val aggregatedFlowable: pe.b_2 = ve.a_2(observeAggregation)

    try {
        val subscriber = te.c_2()

        aggregatedFlowable.b(subscriber)

        val ifEmptyFlowable = we.f_2(aggregatedFlowable, IllegalStateFilter, subscriber, scheduler)

        ifEmptyFlowable.a()
    } catch (error: NullPointerException) {
        throw error
    } catch (secondaryError: Throwable) {
        lb.d_2.n(secondaryError)

        z6.b_2.J(secondaryError)

        throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply {
            initCause(secondaryError)
        }
    }

    subscriptionRef.element = aggregatedFlowable
}
