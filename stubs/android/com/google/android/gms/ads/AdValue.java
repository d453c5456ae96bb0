// Stand-in for com.google.android.gms.ads.AdValue of play-services-ads (not served here): the
// earnings of one paid event.
package com.google.android.gms.ads;

/** A value in micros of a currency. */
public final class AdValue {

  private final long valueMicros;
  private final String currencyCode;

  public AdValue(long valueMicros, String currencyCode) {
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  public long getValueMicros() {
    return valueMicros;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }
}
