package com.prinovio.loki.domain.notification.usecase;

import le.c_2;

public final class NotificationsUseCaseImpl_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
