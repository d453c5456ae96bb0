// Stand-in for com.google.ads.mediation.admob.AdMobAdapter of play-services-ads (not served
// here): the AdMob network's adapter, which the code names only as the key of its network extras
// (AdRequest.Builder.addNetworkExtrasBundle).
package com.google.ads.mediation.admob;

/** The AdMob network's adapter; here only the key under which its extras are kept. */
public final class AdMobAdapter {
}
