// Stand-in for com.google.firebase.auth.MultiFactorInfo of firebase-auth (not served here): one
// second factor enrolled by a user.
package com.google.firebase.auth;

/** The uid, display name and enrollment time (milliseconds) of one second factor. */
public abstract class MultiFactorInfo {

  private final String uid;
  private final String displayName;
  private final long enrollmentTimestamp;

  MultiFactorInfo(String uid, String displayName, long enrollmentTimestamp) {
    this.uid = uid;
    this.displayName = displayName;
    this.enrollmentTimestamp = enrollmentTimestamp;
  }

  public String getUid() {
    return uid;
  }

  public String getDisplayName() {
    return displayName;
  }

  public long getEnrollmentTimestamp() {
    return enrollmentTimestamp;
  }
}
