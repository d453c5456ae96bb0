// Stand-in for com.google.firebase.auth.TotpMultiFactorInfo of firebase-auth (not served here):
// a second factor by a time-based one-time password app.
package com.google.firebase.auth;

/**
 * A TOTP second factor. The TOTP details are kept as given (the caller passes the value of the
 * library's own record, whose type is not part of this stand-in).
 */
public class TotpMultiFactorInfo extends MultiFactorInfo {

  private final Object totpInfo;

  public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, Object totpInfo) {
    super(uid, displayName, enrollmentTimestamp);
    this.totpInfo = totpInfo;
  }

  public Object getTotpInfo() {
    return totpInfo;
  }
}
