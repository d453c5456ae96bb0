package com.prinovio.loki.domain.user.usecase;

import le.c_2;

public final class ReferralUseCaseImpl_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
