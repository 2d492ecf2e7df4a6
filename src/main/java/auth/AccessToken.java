/*
 * Immutable pair of a token string and its expiry time in milliseconds, exposed as public final
 * fields.
 */
package auth;

/** A signed JWT and the time (ms) it expires at, as TokenManager makes it. */
public final class AccessToken {
    public final long expiredAt;
    public final String token;

    public AccessToken(long expiredAt, String token) {
        this.expiredAt = expiredAt;
        this.token = token;
    }
}
