package app.di2;

import android.app.Application;

/**
 * Builds i5.a_2 from the Application, a new instance per lookup.
 */
public final class ApplicationServiceFactory extends ig.l_2 implements hg.p_2 {
    public static final ApplicationServiceFactory instance = new ApplicationServiceFactory();

    public ApplicationServiceFactory() {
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
        // A null Application fails this check before construction.
        ig.k_2.f(context, "context");
        return new i5.a_2(context);
    }
}
