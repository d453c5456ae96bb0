// Stand-in for com.facebook.ads.AdSettings of Meta Audience Network: the served version (5.8.0) lacks
// setDataProcessingOptions, which the code calls, and no newer version is served here.
package com.facebook.ads;

/** Holds the data processing options that the app sets for the ad network. */
public final class AdSettings {

  private static String[] dataProcessingOptions = new String[0];
  private static int dataProcessingCountry;
  private static int dataProcessingState;

  private AdSettings() {}

  /** Sets the data processing options (e.g. "LDU") with the country and state they apply to. */
  public static synchronized void setDataProcessingOptions(String[] options, int country, int state) {
    dataProcessingOptions = options.clone();
    dataProcessingCountry = country;
    dataProcessingState = state;
  }
}
