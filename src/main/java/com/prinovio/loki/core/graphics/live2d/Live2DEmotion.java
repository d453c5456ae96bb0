/*
 * Holds emotion names as string constants and a ban list made of three of them, exposed through
 * one shared INSTANCE. The list is built once at class load and the same object is returned to
 * every caller.
 */
package com.prinovio.loki.core.graphics.live2d;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class Live2DEmotion {

  public static final String DISCHARGE = "Discharge";
  public static final String CALM = "Calm";
  public static final String DISCHARGE_IDLE = "Discharge_idle";
  public static final String LOVESTRUCK = "Lovestruck";
  public static final String RECHARGE = "Recharge";
  public static final String RESULT = "Result";

  public static final Live2DEmotion INSTANCE = new Live2DEmotion();

  public final List<String> getBanList() {
    return banList;
  }

  private static final List<String> banList = CollectionsKt.listOf(
      new String[]{DISCHARGE, DISCHARGE_IDLE, RECHARGE});
  public static final int $stable = 8;

  private Live2DEmotion() {
  }
}
