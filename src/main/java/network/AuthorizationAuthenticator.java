/*
 * Answers OkHttp authentication challenges by building a retry request with a fresh token. It
 * syncs the clock held by TokenManager and creates a token. The token and its expiry go into
 * preferences under the same keys TokenInterceptor reads. It returns a copy of the failed request
 * with its Authorization header replaced, which OkHttp resends; returning null gives up. The work
 * runs inside a coroutine driven by runBlocking, so it completes on the calling OkHttp thread.
 */
package network;

import auth.AccessToken;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import helpers.NavigationHelper;

public final class AuthorizationAuthenticator implements Authenticator {

    /**
     * Shared with the coroutine below, which calls sync on its tokenStore and then createToken.
     */
    public final TokenManager tokenManager;

    public AuthorizationAuthenticator(TokenManager tokenManager){
        this.tokenManager = tokenManager;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // A request that was already retried with a fresh token is not retried again.
        if (response.priorResponse() != null) {
            // Returning null makes OkHttp hand this challenge response back to the caller instead
            // of retrying.
            return null;
        }
        try {
            // Refreshes the token and rebuilds the failed request with the new Authorization header
            @DebugMetadata(c = "ixvelio.app.valvotec.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
            final class AuthenticateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Request>, Object> {
                public AuthenticateCoroutine(Continuation continuation) {
                    // Arity 2 matches the Function2 shape of scope plus continuation.
                    super(2, continuation);
                }

                @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // Builds a fresh instance per start and ignores value, since the body reads
                    // nothing from it.
                    return (Continuation<Unit>) (Continuation) new AuthenticateCoroutine(completion);
                }

                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(CoroutineScope scope, Continuation<? super Request> continuation) {
                    AuthenticateCoroutine authenticateCoroutine = (AuthenticateCoroutine) (Object) create(scope, continuation);
                    // The body has no suspension points, so invokeSuspend returns the Request or
                    // null directly rather than a suspension marker.
                    return authenticateCoroutine.invokeSuspend(Unit.INSTANCE);
                }

                @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
                public final Object invokeSuspend(Object result) {
                    // Rethrows if the coroutine was resumed with a failure result.
                    kotlin.ResultKt.throwOnFailure(result);
                    // Syncs the Kronos clock before createToken reads it, so the new expiry is
                    // based on fresh server time when the sync succeeds.
                    AuthorizationAuthenticator.this.tokenManager.tokenStore.sync();
                    AccessToken createToken = AuthorizationAuthenticator.this.tokenManager.createToken();
                    if (createToken == null) {
                        // Null flows out of runBlocking, and OkHttp gives up on the request.
                        return null;
                    }
                    String value = createToken.token;
                    Intrinsics.checkNotNullParameter(value, "value");
                    // Writes the same two keys TokenInterceptor reads, so later requests reuse
                    // this token until it is within a minute of expiry.
                    NavigationHelper.putString(NavigationHelper.preferences(), "ACCESS_TOKEN", value);
                    NavigationHelper.putLong(createToken.expiredAt, NavigationHelper.preferences(), "ACCESS_TOKEN_EXPIRED_AT");
                    Request request = response.request();
                    String method = request.method();
                    RequestBody body = request.body();
                    // Copies the original request's tags so the rebuilt request keeps them; an
                    // empty map becomes a fresh LinkedHashMap.
                    Map tags = request.getTags$okhttp();
                    Map mutableTags;
                    if (tags.isEmpty()) {
                        mutableTags = new LinkedHashMap<>();
                    } else {
                        mutableTags = MapsKt.toMutableMap(tags);
                    }
                    Headers.Builder headers = request.headers().newBuilder();
                    // removeAll before add leaves exactly one Authorization header, replacing the
                    // rejected one instead of sending two.
                    headers.removeAll("Authorization");
                    headers.add("Authorization", "Bearer ".concat(value));
                    HttpUrl url = request.url();
                    if (url == null) {
                        throw new IllegalStateException("url == null");
                    }
                    Headers newHeaders = headers.build();
                    Map immutableTags;
                    // Empty tags become the shared empty map and others an unmodifiable copy, so
                    // the new Request cannot be changed through mutableTags.
                    if (mutableTags.isEmpty()) {
                        immutableTags = MapsKt.emptyMap();
                    } else {
                        immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(mutableTags));
                    }
                    // Same URL, method, body and tags as the failed request; only the
                    // Authorization header differs.
                    return new Request(url, method, newHeaders, body, immutableTags);
                }
            }
            // Blocks OkHttp's calling thread until the coroutine finishes; with
            // EmptyCoroutineContext it runs on that thread.
            return (Request) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new AuthenticateCoroutine(null));
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves with its own type; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the blocking call unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable propagates unwrapped.
        throw (T) thrown;
    }
}
