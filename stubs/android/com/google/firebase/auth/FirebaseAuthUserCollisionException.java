// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException of firebase-auth (not
// served here): a credential that belongs to another user.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Thrown (as a failed task) when a credential is already bound to a different user. */
public class FirebaseAuthUserCollisionException extends FirebaseException {

  private final AuthCredential updatedCredential;

  FirebaseAuthUserCollisionException(String message, AuthCredential updatedCredential) {
    super(message);
    this.updatedCredential = updatedCredential;
  }

  /** The credential that collided; it signs in to the user that owns it. */
  public AuthCredential getUpdatedCredential() {
    return updatedCredential;
  }
}
