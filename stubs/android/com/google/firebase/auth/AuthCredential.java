// Stand-in for com.google.firebase.auth.AuthCredential of firebase-auth (not served here):
// the proof of one provider identity, handed to FirebaseAuth.signInWithCredential and
// FirebaseUser.linkWithCredential.
package com.google.firebase.auth;

/**
 * One identity at one provider: the provider id ("google.com", "apple.com", "twitter.com") and
 * the subject that names the account there (an ID token for Google, the local account id that
 * the provider flow of {@link FirebaseAuth} gives for the others).
 */
public class AuthCredential {

  private final String provider;
  private final String subject;

  AuthCredential(String provider, String subject) {
    this.provider = provider;
    this.subject = subject;
  }

  String provider() {
    return provider;
  }

  /** The key under which the stand-in FirebaseAuth remembers which user owns this identity. */
  String identityKey() {
    return provider + "|" + subject;
  }
}
