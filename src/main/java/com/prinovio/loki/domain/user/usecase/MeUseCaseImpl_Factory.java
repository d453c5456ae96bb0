/*
 * Implements the javax.inject Provider interface through a single get method.
 */
package com.prinovio.loki.domain.user.usecase;

import javax.inject.Provider;

public final class MeUseCaseImpl_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
