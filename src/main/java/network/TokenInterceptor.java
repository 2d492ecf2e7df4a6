/*
 * Adds a bearer Authorization header to requests that carry none and whose full URL contains the
 * base_endpoint string resource. It reuses the token stored in preferences unless that token
 * expires within a minute. In that case it asks TokenManager for a new one and stores it. Requests
 * that already carry the header, or go to other hosts, are only rebuilt unchanged.
 */
package network;

import android.app.Application;
import android.content.Context;

import auth.AccessToken;

import java.io.IOException;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import helpers.NavigationHelper;

import ixvelio.app.valvotec.R;

public final class TokenInterceptor implements Interceptor {
    public final TokenManager tokenManager;
    public final Context context;

    public TokenInterceptor(TokenManager tokenManager, Application context) {
        this.tokenManager = tokenManager;
        this.context = context;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        request.getClass();
        Request.Builder builder = new Request.Builder(request);
        String authorization = request.headers().get("Authorization");
        // An empty header value counts as absent, so such requests still get a token added.
        boolean hasNoAuthorization = authorization == null || authorization.length() == 0;
        if (hasNoAuthorization) {
            String url = request.url().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "request.url.toUrl().toString()");
            String string = this.context.getString(R.string.base_endpoint);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.base_endpoint)");
            if (StringsKt.contains(url, string, false)) {
                // Expiry minus now below 60000 ms counts as expiring: expiry 1,000,000 and now
                // 950,000 leaves 50,000, so a new token is made. This check uses the device clock,
                // while TokenManager bases expiry on server time when it has it.
                boolean isExpiring = NavigationHelper.getLong(NavigationHelper.preferences(), "ACCESS_TOKEN_EXPIRED_AT") - Calendar.getInstance().getTimeInMillis() < 60000;
                if (!isExpiring) {
                    String storedToken = NavigationHelper.getString(NavigationHelper.preferences(), "ACCESS_TOKEN");
                    if (storedToken == null) {
                        // A missing stored token becomes empty, so the header is just the Bearer
                        // prefix.
                        storedToken = "";
                    }
                    builder.addHeader("Authorization", "Bearer " + storedToken);
                } else {
                    AccessToken createToken = this.tokenManager.createToken();
                    if (createToken == null) {
                        // Without a new token, the original request goes on with no Authorization
                        // header, leaving any challenge to AuthorizationAuthenticator.
                        return realChain.proceed(request);
                    }
                    String value = createToken.token;
                    builder.addHeader("Authorization", "Bearer " + value);
                    Intrinsics.checkNotNullParameter(value, "value");
                    // Stored under the same keys AuthorizationAuthenticator writes, so later
                    // requests reuse this token.
                    NavigationHelper.putString(NavigationHelper.preferences(), "ACCESS_TOKEN", value);
                    NavigationHelper.putLong(createToken.expiredAt, NavigationHelper.preferences(), "ACCESS_TOKEN_EXPIRED_AT");
                }
            }
        }
        return realChain.proceed(builder.build());
    }
}
