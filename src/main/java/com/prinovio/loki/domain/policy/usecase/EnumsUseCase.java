package com.prinovio.loki.domain.policy.usecase;

import Ie.d_2;

/**
 * Continuation-style call; the result may be the coroutine suspension marker.
 */
public interface EnumsUseCase {
   Object getEnums(d_2 $completion);
}
