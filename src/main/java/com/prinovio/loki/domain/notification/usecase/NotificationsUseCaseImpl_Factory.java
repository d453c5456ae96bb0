/*
 * Implements the javax.inject Provider interface through a single get method.
 */
package com.prinovio.loki.domain.notification.usecase;

import javax.inject.Provider;

public final class NotificationsUseCaseImpl_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
