package app.auth;

import text.CharactersServices;

import com.google.android.gms.common.internal.A_2;

import java.util.Arrays;

/**
 * Equality and hashing both depend on token alone, so two instances with equal tokens are
 * interchangeable as map keys.
 */
public final class AuthToken {
    public String token;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) other;
        return A_2.m(this.token, authToken.token);
    }

    @Override
    public int hashCode() {
        // Hashes only token, matching equals.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {
        CharactersServices charactersServices = new CharactersServices(this);
        charactersServices.add(this.token, "token");
        return charactersServices.toString();
    }
}
