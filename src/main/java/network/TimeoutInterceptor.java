/*
 * Doubles the connect, read and write timeouts for requests whose encoded path contains
 * api/enhance/v2. Every other request passes through unchanged.
 */
package network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import timber.log.Timber;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class TimeoutInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        if (StringsKt.contains(request.url().encodedPath(), "api/enhance/v2", false) || StringsKt.contains(request.url().encodedPath(), "api/enhance/v2/pro", false)) {
            Timber.Forest log = Timber.Forest;
            log.tag("LogService");
            log.d("Update timeout for enhance image");
            // All three new timeouts are derived from the read timeout: a 30000 ms read timeout
            // makes each 60000 ms. The multiplication is done in int.
            int timeout = realChain.readTimeoutMillis();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Each with call returns a new chain, so the longer timeouts apply only to this
            // request's proceed.
            return realChain.withConnectTimeout(timeout * 2, unit).withReadTimeout(timeout * 2, unit).withWriteTimeout(timeout * 2, unit).proceed(request);
        }
        return realChain.proceed(request);
    }
}
