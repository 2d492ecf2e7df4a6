/*
 * Supplies TokenInterceptor to Koin: invoke resolves a TokenManager, reads the Android Application
 * and passes both to the interceptor's constructor.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;
import network.TokenManager;
import network.TokenInterceptor;

/**
 * Builds a TokenInterceptor; as a factory, each lookup also makes a fresh TokenManager.
 */
public final class TokenStoreFactory extends Lambda implements Function2 {
    /**
     * Stateless shared instance used as the definition's factory.
     */
    public static final TokenStoreFactory instance = new TokenStoreFactory();

    public TokenStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        // A receiver that is not a Scope throws ClassCastException before any lookup.
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because TokenManager is a factory, this store and any AuthorizationAuthenticator never share the
        // same repository instance.
        TokenManager tokenRepository = (TokenManager) $this$factory.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null);
        // Read after the TokenManager lookup, so a missing KronosClock fails first, before any
        // Android context check here.
        Application context = ModuleExtKt.androidApplication($this$factory);
        Module appModule = AppModules.module;
        Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        // A new interceptor per lookup; two TokenInterceptor lookups also get two separate
        // TokenManager objects.
        return new TokenInterceptor(tokenRepository, context);
    }
}
