// Stand-in for com.google.firebase.auth.GoogleAuthProvider of firebase-auth (not served here):
// turns the Google sign-in's ID token into a credential.
package com.google.firebase.auth;

/** Makes credentials for the provider "google.com". */
public final class GoogleAuthProvider {

  public static final String PROVIDER_ID = "google.com";

  private GoogleAuthProvider() {}

  /**
   * The identity is the ID token; when it is null the access token names the account instead.
   * One of the two must be given.
   */
  public static AuthCredential getCredential(String idToken, String accessToken) {
    String subject = idToken != null ? idToken : accessToken;
    if (subject == null) {
      throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
    }
    return new AuthCredential(PROVIDER_ID, subject);
  }
}
