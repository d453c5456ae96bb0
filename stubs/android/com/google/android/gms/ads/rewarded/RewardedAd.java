// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of play-services-ads (not served
// here): a local rewarded ad with no network. It loads for any ad unit id that is not empty and,
// when shown, reports in turn: shown, a paid event of value 0, the reward (1 "Reward"), dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * One loaded rewarded ad; it can be shown once. Load results and show events are delivered on the
 * main thread, after the call that caused them has returned.
 */
public final class RewardedAd {

  private static final String TAG = "RewardedAd";
  /** What the stand-in's ads grant. */
  private static final int REWARD_AMOUNT = 1;
  private static final String REWARD_TYPE = "Reward";
  /** Show error: the ad was shown before. */
  private static final int ERROR_CODE_AD_REUSED = 1;

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final String adUnitId;
  private ServerSideVerificationOptions serverSideVerificationOptions;
  private OnPaidEventListener onPaidEventListener;
  private FullScreenContentCallback fullScreenContentCallback;
  private boolean shown;

  private RewardedAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /** Loads an ad for the ad unit; an empty ad unit id fails with an invalid-request error. */
  public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
    mainHandler.post(() -> {
      if (adUnitId == null || adUnitId.isEmpty()) {
        callback.onAdFailedToLoad(new LoadAdError(
            AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id.", AdError.UNDEFINED_DOMAIN));
      } else {
        callback.onAdLoaded(new RewardedAd(adUnitId));
      }
    });
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public ServerSideVerificationOptions getServerSideVerificationOptions() {
    return serverSideVerificationOptions;
  }

  public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    this.serverSideVerificationOptions = options;
  }

  public OnPaidEventListener getOnPaidEventListener() {
    return onPaidEventListener;
  }

  public void setOnPaidEventListener(OnPaidEventListener listener) {
    this.onPaidEventListener = listener;
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  /**
   * Shows the ad: the viewer watches it to the end, earns the reward and closes it. A second show
   * fails with an ad-reused error.
   */
  public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
    final boolean reused = shown;
    shown = true;
    mainHandler.post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (reused) {
        if (callback != null) {
          callback.onAdFailedToShowFullScreenContent(new AdError(
              ERROR_CODE_AD_REUSED, "The ad has already been shown.", AdError.UNDEFINED_DOMAIN));
        }
        return;
      }
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
      }
      if (onPaidEventListener != null) {
        onPaidEventListener.onPaidEvent(new AdValue(0L, "USD"));
      }
      ServerSideVerificationOptions options = serverSideVerificationOptions;
      if (options != null) {
        Log.d(TAG, "reward for user " + options.userId() + " (" + options.customData() + ")");
      }
      rewardListener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE));
      if (callback != null) {
        callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
