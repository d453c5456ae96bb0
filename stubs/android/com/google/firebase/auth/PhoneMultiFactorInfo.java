// Stand-in for com.google.firebase.auth.PhoneMultiFactorInfo of firebase-auth (not served here):
// a second factor by SMS to a phone number.
package com.google.firebase.auth;

/** A phone second factor. */
public class PhoneMultiFactorInfo extends MultiFactorInfo {

  private final String phoneNumber;

  public PhoneMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
    super(uid, displayName, enrollmentTimestamp);
    this.phoneNumber = phoneNumber;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }
}
