// Stand-in for com.google.android.gms.ads.AdError of play-services-ads (not served here): the
// code and message of an ad that failed to show.
package com.google.android.gms.ads;

/** An error code with its message and the domain that reported it. */
public class AdError {

  /** The domain of errors reported by this stand-in. */
  public static final String UNDEFINED_DOMAIN = "undefined";

  private final int code;
  private final String message;
  private final String domain;

  public AdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
  }
}
