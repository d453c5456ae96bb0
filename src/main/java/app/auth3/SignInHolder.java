package app.auth3;

import com.google.android.gms.auth.api.signin.a_2;

/**
 * Holds the sign-in client passed at construction. The field never changes.
 */
public final class SignInHolder {
    public final a_2 signInClient;

    public SignInHolder(a_2 signInClient) {
        this.signInClient = signInClient;
    }
}
