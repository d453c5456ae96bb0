package com.prinovio.loki.domain.policy.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import review.REVIEW_PROMPT_COUNT

/**
 * Whether the in-app review prompt is due: true while the kept prompt count is 1 (set by
 * setReviewPromptCount(1) when the app asks for a review), false otherwise.
 */
fun AppReviewUseCaseImpl.observeAppReview(): Flow<Boolean> =
    dataStore.dataStore.data.map { preferences -> preferences[REVIEW_PROMPT_COUNT] == 1 }.distinctUntilChanged()
