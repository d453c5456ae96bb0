/*
 * A value test with two shared instances: kind 0 matches the string "feed_top_route", and any
 * other kind matches an IllegalStateException; a value of another type fails the cast with
 * ClassCastException.
 */
package app.feed2

import app.common.ValuePredicate

class RouteOrErrorPredicate(
    val kind: Int
) : ValuePredicate {
    companion object {
        @JvmField
        val routeMatcher = RouteOrErrorPredicate(kind = 0)

        @JvmField
        val errorMatcher = RouteOrErrorPredicate(kind = 1)
    }

    override fun test(value: Any): Boolean =
        when (kind) {
            0 -> (value as String) == "feed_top_route"
            else -> {
                val throwable = value as Throwable
                throwable is IllegalStateException
            }
        }
}
