package com.prinovio.loki.domain.policy.usecase;

import le.c_2;

public final class NotifiableUseCaseImpl_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
