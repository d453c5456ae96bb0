// Stand-in for com.google.android.gms.ads.AdFormat of play-services-ads (not served here): the
// format that a query (signal) is made for.
package com.google.android.gms.ads;

/** The ad formats that the code asks signals for. */
public enum AdFormat {
  BANNER,
  INTERSTITIAL,
  REWARDED
}
