/*
 * Immutable value that pairs a token string with a long expiry, with equality, hashing and a
 * string form over both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationToken {
    public final long expiredAt;
    public final String token;

    public AuthenticationToken(long expiredAt, String token) {
        this.token = token;
        this.expiredAt = expiredAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationToken)) {
            return false;
        }
        AuthenticationToken authenticationToken = (AuthenticationToken) other;
        return Intrinsics.areEqual(this.token, authenticationToken.token) && this.expiredAt == authenticationToken.expiredAt;
    }

    @Override
    public final int hashCode() {
        // Calls token.hashCode directly, so token must be non-null here, while equals compares it
        // null-safely. For example, token "a" (hash 97) with expiredAt 5 gives 97 * 31 + 5 = 3012.
        return Long.hashCode(this.expiredAt) + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AuthenticationToken(token=" + this.token + ", expiredAt=" + this.expiredAt + ")";
    }
}
