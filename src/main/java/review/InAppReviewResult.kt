package review

/**
 * How an in-app review flow ended, in this order: completed, canceled, failure.
 */
enum class InAppReviewResult {
    COMPLETED,
    CANCELED,
    FAILURE,
}
