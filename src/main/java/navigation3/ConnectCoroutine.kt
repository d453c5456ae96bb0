/*
 * Subscribes a completable built from a NavigationHandler and records it in a shared reference;
 * any failure other than a NullPointerException is rethrown wrapped in one.
 */
package navigation3

import app.navigation.NavigationHandler
import kotlin.jvm.internal.Ref
import l3.K_2

/**
 * Wraps the navigation action in a completable, subscribes to it and stores the completable in [subscriptionRef].
 */
class ConnectCoroutine(
    private val subscriptionRef: Ref.ObjectRef<Any?>,
    private val navController: K_2,
) {

    fun connect() {
        val errorHandler = eb.c_2.c
        val errorFilter = IllegalStateErrorFilter
        val navigationAction = NavigationHandler(navController, 1)
        val completable: pe.b_2 = ve.a_2(navigationAction)
        try {
            val observer = te.c_2()
            completable.b(observer)
            // IllegalStateErrorFilter returns true only for IllegalStateException.
            we.f_2(completable, errorFilter, observer, errorHandler).a()
        } catch (e: NullPointerException) {
            // A NullPointerException is rethrown as is, without the two calls below.
            throw e
        } catch (e: Throwable) {
            lb.d_2.n(e)
            z6.b_2.J(e)
            // Any other throwable leaves as a NullPointerException whose cause holds the original.
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        // Reached only when nothing threw, so a failed connect leaves subscriptionRef unchanged.
        subscriptionRef.element = completable
    }

}
