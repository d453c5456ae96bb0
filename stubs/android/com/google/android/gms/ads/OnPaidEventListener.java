// Stand-in for com.google.android.gms.ads.OnPaidEventListener of play-services-ads (not served
// here): told what an ad earned.
package com.google.android.gms.ads;

/** Receives the paid event of an ad. */
public interface OnPaidEventListener {
  void onPaidEvent(AdValue adValue);
}
