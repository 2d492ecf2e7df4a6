package app.di2;

import network.TokenProvider;
import network.TokenRepository;

/**
 * Builds a TokenProvider wrapping a newly created TokenRepository on each lookup.
 */
public final class TokenProviderFactory extends ig.l_2 implements hg.p_2 {
    public static final TokenProviderFactory instance = new TokenProviderFactory();

    public TokenProviderFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        TokenRepository tokenRepository = (TokenRepository) $this$factory.a(null, ig.y_2.a(TokenRepository.class), null);
        hi.a_2 appModule = AppModules.module;
        // A null repository from the container fails this check before the provider is built.
        ig.k_2.f(tokenRepository, "tokenRepository");
        return new TokenProvider(tokenRepository);
    }
}
