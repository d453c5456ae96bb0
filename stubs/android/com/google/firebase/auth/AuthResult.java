// Stand-in for com.google.firebase.auth.AuthResult of firebase-auth (not served here): what a
// sign-in or a link hands back.
package com.google.firebase.auth;

/** The signed-in user and the credential that the sign-in used. */
public final class AuthResult {

  private final FirebaseUser user;
  private final AuthCredential credential;

  AuthResult(FirebaseUser user, AuthCredential credential) {
    this.user = user;
    this.credential = credential;
  }

  public FirebaseUser getUser() {
    return user;
  }

  public AuthCredential getCredential() {
    return credential;
  }
}
