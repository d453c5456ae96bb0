/*
 * Holder type with only a private constructor, so it cannot be instantiated outside itself.
 */
package com.prinovio.loki.domain.notification;

public final class R_2 {
  private R_2() {
  }
}
