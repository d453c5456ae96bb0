// Stand-in for com.google.firebase.auth.FirebaseUser of firebase-auth (not served here): the
// signed-in local user, its ID token and the linking of further credentials.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A user of the stand-in {@link FirebaseAuth}: a uid and the provider of the sign-in that gave
 * it. Linked identities are kept by the FirebaseAuth.
 */
public class FirebaseUser {

  private final FirebaseAuth auth;
  private final String uid;
  private final String signInProvider;

  FirebaseUser(FirebaseAuth auth, String uid, String signInProvider) {
    this.auth = auth;
    this.uid = uid;
    this.signInProvider = signInProvider;
  }

  String uid() {
    return uid;
  }

  /**
   * Gives the ID token {@code local:<uid>:<provider>} (see {@link GetTokenResult}). The token
   * never expires here, so a forced refresh makes the same token.
   */
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    return Tasks.forResult(new GetTokenResult("local:" + uid + ":" + signInProvider));
  }

  /**
   * Binds the credential's identity to this user. Fails with
   * {@link FirebaseAuthUserCollisionException} when the identity already belongs to another user.
   */
  public Task<AuthResult> linkWithCredential(AuthCredential credential) {
    try {
      auth.link(this, credential);
    } catch (FirebaseAuthUserCollisionException e) {
      return Tasks.forException(e);
    }
    return Tasks.forResult(new AuthResult(this, credential));
  }
}
