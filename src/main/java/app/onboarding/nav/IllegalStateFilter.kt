package app.onboarding.nav

/**
 * Matches IllegalStateException and its subclasses, because the check uses is.
 */
object IllegalStateFilter : se.b_2<Throwable> {
  override fun test(throwable: Throwable): Boolean {
    return throwable is IllegalStateException
  }
}
