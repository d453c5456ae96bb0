package app.analytics.event

/**
 * The statuses of an in-app review by their upper-case names; each is the [ReviewResult] sent as
 * "result".
 */
object InAppReviewStatus {
    val COMPLETED: ReviewResult = ReviewResult.Completed
    val CANCELED: ReviewResult = ReviewResult.Canceled
    val FAILURE: ReviewResult = ReviewResult.Failure
}
