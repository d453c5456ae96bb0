package app.analytics.event

/**
 * How the in-app review prompt ended; [value] is sent as "result".
 */
enum class ReviewResult(@JvmField val value: String) {
    Completed("completed"),
    Canceled("canceled"),
    Failure("failure"),
}
