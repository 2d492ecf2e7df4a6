package app.di2;

import android.app.Application;
import network.TokenRepository;

/**
 * Builds a TokenRepository from the clock of type ee.c_2 and the Application.
 */
public final class TokenRepositoryFactory extends ig.l_2 implements hg.p_2 {
    public static final TokenRepositoryFactory instance = new TokenRepositoryFactory();

    public TokenRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        // The clock must be registered in some loaded module; it is not defined in
        // AppModuleDefinition.
        ee.c_2 kronosClock = (ee.c_2) $this$factory.a(null, ig.y_2.a(ee.c_2.class), null);
        // The Application rather than a plain Context is passed, so the repository never holds an
        // activity.
        Application context = n1.b_2.a($this$factory);
        hi.a_2 appModule = AppModules.module;
        ig.k_2.f(kronosClock, "kronosClock");
        ig.k_2.f(context, "context");
        return new TokenRepository(kronosClock, context);
    }
}
