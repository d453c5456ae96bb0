// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback of play-services-ads
// (not served here): the outcome of RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Told once per load: the loaded ad, or the error. Both do nothing by default. */
public abstract class RewardedAdLoadCallback {

  public void onAdLoaded(RewardedAd ad) {}

  public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
