/*
 * Implements Dagger's internal Provider interface through a single get method.
 */
package com.prinovio.loki.domain.policy.usecase;

import dagger.internal.Provider;

public final class NotifiableUseCaseImpl_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
