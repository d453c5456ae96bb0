// Stand-in for com.unity3d.services.ads.operation.show.ShowOperationState of Unity Ads (not
// served here): one show of a placement and its listener. The static b and d are the entry points
// that the code's task runner calls.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

/** The placement being shown and the listener told about it. */
public class ShowOperationState {

  private final String placementId;
  private final UnityAds.IUnityAdsShowListener listener;

  public ShowOperationState(String placementId, UnityAds.IUnityAdsShowListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  /** The ad of the placement started. */
  public static void b(ShowOperationState state, String placementId) {
    if (state.listener != null) {
      state.listener.onUnityAdsShowStart(placementId);
    }
  }

  /** The ad ended; a missing state counts as skipped. */
  public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
    if (state.listener != null) {
      state.listener.onUnityAdsShowComplete(state.placementId,
          completionState != null ? completionState : UnityAds.UnityAdsShowCompletionState.SKIPPED);
    }
  }
}
