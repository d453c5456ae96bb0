// Stand-in for com.unity3d.services.ads.gmascar.managers.BiddingBaseManager of Unity Ads (not
// served here): hands the outcome of a signal collection to its listener. The static a and b are
// the entry points that the code's task runner calls.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

/** Collects bidding signals for one listener. */
public class BiddingBaseManager {

  /** Told the signals, or why none could be collected. */
  public interface SignalsListener {
    void onSignalsReady(BiddingSignals signals);

    void onSignalsFailure(String message);
  }

  private final SignalsListener listener;

  public BiddingBaseManager(SignalsListener listener) {
    this.listener = listener;
  }

  /** The signals are ready: empty signals count as a failure. */
  public static void a(BiddingBaseManager manager, BiddingSignals signals) {
    if (signals == null || signals.isEmpty()) {
      manager.listener.onSignalsFailure("No signals collected");
    } else {
      manager.listener.onSignalsReady(signals);
    }
  }

  /** The collection failed with the message. */
  public static void b(BiddingBaseManager manager, String message) {
    manager.listener.onSignalsFailure(message);
  }
}
