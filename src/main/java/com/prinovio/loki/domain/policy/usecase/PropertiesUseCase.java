package com.prinovio.loki.domain.policy.usecase;

import Ke.c_2;

/**
 * Continuation-style call; the result may be the coroutine suspension marker.
 */
public interface PropertiesUseCase {
   Object getProperties(c_2 $completion);
}
