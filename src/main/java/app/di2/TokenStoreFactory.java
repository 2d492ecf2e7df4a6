package app.di2;

import android.app.Application;
import network.TokenRepository;
import network.TokenStore;

/**
 * Builds a TokenStore; as a factory, each lookup also makes a fresh TokenRepository.
 */
public final class TokenStoreFactory extends ig.l_2 implements hg.p_2 {
    public static final TokenStoreFactory instance = new TokenStoreFactory();

    public TokenStoreFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        // Because TokenRepository is a factory, this store and any TokenProvider never share the
        // same repository instance.
        TokenRepository tokenRepository = (TokenRepository) $this$factory.a(null, ig.y_2.a(TokenRepository.class), null);
        Application context = n1.b_2.a($this$factory);
        hi.a_2 appModule = AppModules.module;
        ig.k_2.f(tokenRepository, "tokenRepository");
        ig.k_2.f(context, "context");
        return new TokenStore(tokenRepository, context);
    }
}
