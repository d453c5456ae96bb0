/*
 * Wraps one public, mutable token string and gives AuthToken value semantics, with equality,
 * hashing and text form all derived from that field alone.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) other;
        return Objects.equal(this.token, authToken.token);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + token.hashCode(), or 31 when token is null;
        // changing token while the object is a hash key strands the entry.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {
        Objects.ToStringHelper charactersServices = Objects.toStringHelper(this);
        charactersServices.add("token", this.token);
        return charactersServices.toString();
    }
}
