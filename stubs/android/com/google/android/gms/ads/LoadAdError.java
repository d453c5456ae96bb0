// Stand-in for com.google.android.gms.ads.LoadAdError of play-services-ads (not served here): the
// error of an ad that failed to load.
package com.google.android.gms.ads;

/** An {@link AdError} reported by a load. */
public class LoadAdError extends AdError {

  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}
