/*
 * An RxJava predicate that accepts only IllegalStateException throwables, subclasses included.
 */
package app.onboarding.nav

object IllegalStateFilter : io.reactivex.rxjava3.functions.Predicate<Throwable> {
  override fun test(throwable: Throwable): Boolean {
    return throwable is IllegalStateException
  }
}
