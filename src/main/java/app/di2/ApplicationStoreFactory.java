package app.di2;

import android.app.Application;

/**
 * Builds ApplicationStoreImpl from the Application; registered under wg.u_2, not under its own
 * class.
 */
public final class ApplicationStoreFactory extends ig.l_2 implements hg.p_2 {
    public static final ApplicationStoreFactory instance = new ApplicationStoreFactory();

    public ApplicationStoreFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        Application context = n1.b_2.a($this$factory);
        hi.a_2 appModule = AppModules.module;
        ig.k_2.f(context, "context");
        // Lookups must ask for wg.u_2; asking for ApplicationStoreImpl finds no definition.
        return new ApplicationStoreImpl(context);
    }
}
