/*
 * A retry predicate that accepts only IllegalStateException and its subclasses.
 */
package misatra

import io.reactivex.rxjava3.functions.Predicate

object IllegalStateFilter : Predicate<Throwable> {

    override fun test(throwable: Throwable): Boolean = throwable is IllegalStateException

}
