package navigation3

/**
 * Matches only IllegalStateException. Every other throwable returns false.
 */
object IllegalStateErrorFilter : se.b_2<Throwable> {
    override fun test(throwable: Throwable): Boolean {
        return throwable is IllegalStateException
    }
}
