package app.di2;

import network.Auth;

/**
 * Creates a new Auth on every lookup; it needs no dependencies.
 */
public final class AuthFactory extends ig.l_2 implements hg.p_2 {
    public static final AuthFactory instance = new AuthFactory();

    public AuthFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        hi.a_2 appModule = AppModules.module;
        return new Auth();
    }
}
