package services

import com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl

/**
 * Holds the in-app review use case for the main screen, which reads from it whether the review
 * prompt should be shown.
 */
class AppReviewHelper(val appReview: AppReviewUseCaseImpl)
