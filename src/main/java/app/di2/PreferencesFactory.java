/*
 * Koin definition lambda that assembles the OkHttpClient: it resolves each collaborator from the
 * scope by class and then wires them into one builder. Every one of the six types must be bound in
 * the graph, or resolution throws before a client exists.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import network.AuthorizationAuthenticator;
import network.TimeoutInterceptor;
import network.TokenInterceptor;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the app's OkHttpClient from the module's other definitions: the HTTP cache, logging,
 * the Interceptor binding, the JWT interceptor, the request timeouts and the 401 authenticator.
 */
public final class PreferencesFactory extends Lambda implements Function2 {
    public static final PreferencesFactory instance = new PreferencesFactory();

    public PreferencesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        // Each get passes no qualifier and no parameters, so it takes the single definition bound
        // to that exact type.
        Cache cache = (Cache) $this$factory.get(Reflection.getOrCreateKotlinClass(Cache.class), null, null);
        HttpLoggingInterceptor logging = (HttpLoggingInterceptor) $this$factory.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
        // Asking for plain Interceptor returns whatever is bound to Interceptor itself, not the
        // typed interceptors resolved next.
        Interceptor interceptor = (Interceptor) $this$factory.get(Reflection.getOrCreateKotlinClass(Interceptor.class), null, null);
        TokenInterceptor tokenInterceptor = (TokenInterceptor) $this$factory.get(Reflection.getOrCreateKotlinClass(TokenInterceptor.class), null, null);
        TimeoutInterceptor timeoutInterceptor = (TimeoutInterceptor) $this$factory.get(Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, null);
        AuthorizationAuthenticator authenticator = (AuthorizationAuthenticator) $this$factory.get(Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, null);
        // Application interceptors see the request in the order they are added and the response in
        // reverse: first the Interceptor binding, then the token, then the timeout, then logging,
        // which therefore logs the request after the others changed it. Application interceptors
        // also sit above the cache, so they see cached responses too. The authenticator is
        // consulted when a response comes back 401, to supply a retried request or give up.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(interceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(timeoutInterceptor)
                .addInterceptor(logging)
                .authenticator(authenticator)
                .build();
    }
}
