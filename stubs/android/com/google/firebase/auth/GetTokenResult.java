// Stand-in for com.google.firebase.auth.GetTokenResult of firebase-auth (not served here): the
// ID token of FirebaseUser.getIdToken.
package com.google.firebase.auth;

/**
 * Holds the ID token. The stand-in's tokens have the plain form {@code local:<uid>:<provider>},
 * e.g. {@code local:3f9c0a...:google.com}, which the stand-in server accepts in place of a
 * Firebase-signed token.
 */
public final class GetTokenResult {

  private final String token;

  GetTokenResult(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
