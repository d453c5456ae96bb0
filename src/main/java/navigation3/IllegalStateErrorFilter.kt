/*
 * RxJava predicate that accepts IllegalStateException and its subclasses only.
 */
package navigation3

object IllegalStateErrorFilter : io.reactivex.rxjava3.functions.Predicate<Throwable> {
    override fun test(throwable: Throwable): Boolean {
        return throwable is IllegalStateException
    }
}
