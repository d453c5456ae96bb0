// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of play-services-ads (not
// served here): the events of a full-screen ad on screen.
package com.google.android.gms.ads;

/** Override the events of interest; each one does nothing by default. */
public abstract class FullScreenContentCallback {

  /** The ad is on screen. */
  public void onAdShowedFullScreenContent() {}

  /** The ad could not be shown. */
  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  /** The ad was closed. */
  public void onAdDismissedFullScreenContent() {}
}
