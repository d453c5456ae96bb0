/*
 * Rx predicate that accepts IllegalStateException and its subclasses, used by retry.
 */
package app.navigation5

import io.reactivex.rxjava3.functions.Predicate

fun illegalStateMatcher() = Predicate<Throwable> { throwable ->
    throwable is IllegalStateException
}
