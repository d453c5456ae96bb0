/*
 * Saves a review prompt count to a preferences DataStore. The injected ReviewPreferences supplies
 * that DataStore, and setReviewPromptCount, which the empty AppReviewUseCase interface does not
 * declare, hands a SaveReviewPromptCount transform built from the count to the DataStore edit
 * call.
 */
package com.prinovio.loki.domain.policy.usecase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import review.ReviewPreferences;
import review.SaveReviewPromptCount;

import androidx.datastore.preferences.core.PreferencesKt;

public final class AppReviewUseCaseImpl implements AppReviewUseCase {
   public final ReviewPreferences dataStore;

   public AppReviewUseCaseImpl(ReviewPreferences dataStore) {
      this.dataStore = dataStore;
   }

   public final Object setReviewPromptCount(int count, Continuation $completion) {
      ReviewPreferences preferences = this.dataStore;
      SaveReviewPromptCount transform = new SaveReviewPromptCount(count, null);
      Object result = PreferencesKt.edit(preferences.dataStore, transform, $completion);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Unit unit;
      // While the edit is pending this returns the suspension marker; otherwise the edit has
      // finished and Unit is returned.
      if(result == suspended) {
         return result;
      } else {
         unit = Unit.INSTANCE;
         return result == suspended?result:unit;
      }
   }
}
