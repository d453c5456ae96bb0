// Stand-in for com.unity3d.services.ads.gmascar.models.BiddingSignals of Unity Ads (not served
// here): the bidding signals collected for each ad format.
package com.unity3d.services.ads.gmascar.models;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Signal strings keyed by ad format name. */
public class BiddingSignals {

  private final Map<String, String> signals;

  public BiddingSignals(Map<String, String> signals) {
    this.signals = Collections.unmodifiableMap(new LinkedHashMap<>(signals));
  }

  public Map<String, String> getMap() {
    return signals;
  }

  public boolean isEmpty() {
    return signals.isEmpty();
  }
}
