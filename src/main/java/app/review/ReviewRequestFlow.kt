package app.review

import services.AppReviewHelper

/**
 * Marks the pending in-app review request as taken: the review prompt count goes back to 0, so
 * the main screen asks for a review only once per request.
 */
class ReviewRequestFlow(private val holder: AppReviewHelper) {

    suspend fun run() {
        holder.appReview.setReviewPromptCount(0)
    }
}
