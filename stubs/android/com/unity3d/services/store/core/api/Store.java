// Stand-in for com.unity3d.services.store.core.api.Store of Unity Ads (not served here): the
// store bridge that reports the result of a store operation. The static a is the entry point that
// the code's task runner calls.
package com.unity3d.services.store.core.api;

/** Reports store operation results to the listener set with setListener. */
public final class Store {

  /** Told the id of a finished store operation and its result. */
  public interface Listener {
    void onStoreResult(int operationId, String result);
  }

  private static volatile Listener listener;

  private Store() {}

  public static void setListener(Listener newListener) {
    listener = newListener;
  }

  /** A store operation finished; a missing id is reported as -1. */
  public static void a(Integer operationId, String result) {
    Listener current = listener;
    if (current != null) {
      current.onStoreResult(operationId != null ? operationId : -1, result);
    }
  }
}
