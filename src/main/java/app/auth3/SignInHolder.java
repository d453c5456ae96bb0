/*
 * Wraps one GoogleSignInClient in a public final field, fixed at construction.
 */
package app.auth3;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class SignInHolder {
    public final GoogleSignInClient signInClient;

    public SignInHolder(GoogleSignInClient signInClient) {
        this.signInClient = signInClient;
    }
}
