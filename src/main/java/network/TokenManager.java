/*
 * Builds signed JWT access tokens whose expiry is based on NTP time from a Kronos clock, falling
 * back to the device clock. TokenInterceptor and AuthorizationAuthenticator both call createToken,
 * and the authenticator also syncs tokenStore directly first.
 */
package network;

import android.app.Application;
import android.content.Context;

import auth.AccessToken;

import app.background.RemoteConfigRepository;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import ixvelio.app.valvotec.R;

import com.lyft.kronos.KronosClock;

public final class TokenManager {
    /**
     * Holds the Kronos clock whose sync and getCurrentNtpTimeMs set token times.
     */
    public final KronosClock tokenStore;

    public final Context context;


    public TokenManager(KronosClock serverClock, Application context) {
        tokenStore = serverClock;
        this.context = context;
    }

    /**
     * Creates a signed JWT that expires after the remotely configured number of minutes,
     * 5 minutes if none is configured.
     */
    public AccessToken createToken() {
        try {
            // Syncs only when no NTP time is known yet. The read below can still be null after
            // that, hence the device-clock fallback.
            if (this.tokenStore.getCurrentNtpTimeMs() == null) {
                this.tokenStore.sync();
            }
            Long serverTime = this.tokenStore.getCurrentNtpTimeMs();
            long tLong = serverTime != null ? serverTime.longValue() : System.currentTimeMillis();
            Integer jwtDurationInMinutes = RemoteConfigRepository.getConfig().getJwtDurationInMinutes();
            // With 10 minutes configured and a time of 1,000,000 ms, the expiry is 1,000,000 +
            // 600,000 = 1,600,000 ms.
            long expiredTime = tLong + ((jwtDurationInMinutes != null ? jwtDurationInMinutes.intValue() : 5) * 60000L);
            // Signs with HS256 using the api_key string resource as the key; the subject and the
            // platform and version claims are fixed strings.
            String compact = Jwts.builder().setSubject("ignore").claim("platform", "android").claim("version", "1.0.5").setExpiration(new Date(expiredTime)).signWith(SignatureAlgorithm.HS256, context.getString(R.string.api_key)).compact();
            Intrinsics.checkNotNullExpressionValue(compact, "token");
            return new AccessToken(expiredTime, compact);
        } catch (Exception e) {
            // Any failure, from config lookup to signing, is logged and yields null, which both
            // callers treat as no token.
            Timber.e(e);
            return null;
        }
    }
}
