// Stand-in for com.unity3d.ads.UnityAds of Unity Ads (not served here): the show completion
// states and the show listener that the code's ad paths name.
package com.unity3d.ads;

/** Unity Ads' types for showing an ad. */
public final class UnityAds {

  private UnityAds() {}

  /** How a shown ad ended: watched to the end, or skipped. */
  public enum UnityAdsShowCompletionState {
    SKIPPED,
    COMPLETED
  }

  /** Told when an ad of a placement starts and when it ends. */
  public interface IUnityAdsShowListener {
    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowComplete(String placementId, UnityAdsShowCompletionState state);
  }
}
