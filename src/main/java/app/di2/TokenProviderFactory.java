/*
 * Supplies AuthorizationAuthenticator to Koin: invoke resolves a TokenManager from the scope and
 * hands it to the authenticator's constructor.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import network.AuthorizationAuthenticator;
import network.TokenManager;

/**
 * Builds a AuthorizationAuthenticator wrapping a newly created TokenManager on each lookup.
 */
public final class TokenProviderFactory extends Lambda implements Function2 {
    public static final TokenProviderFactory instance = new TokenProviderFactory();

    public TokenProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // TokenManager is a factory definition, so this resolves a new one built from the
        // KronosClock and Application, never the instance a TokenInterceptor holds.
        TokenManager tokenRepository = (TokenManager) $this$factory.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null);
        Module appModule = AppModules.module;
        Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
        // A new authenticator per lookup, each with its own TokenManager.
        return new AuthorizationAuthenticator(tokenRepository);
    }
}
