/*
 * Retry predicate that is true for IllegalStateException or any subclass and false for every other
 * error.
 */
package app.navigation

import io.reactivex.rxjava3.functions.Predicate

public object IllegalStateFilter : Predicate<Throwable> {
    public override fun test(t: Throwable): Boolean {
        return t is IllegalStateException
    }

}
