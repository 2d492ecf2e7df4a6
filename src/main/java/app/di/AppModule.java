/*
 * Holds the application passed in at construction. Each invoke wraps it in one ContextProvider and
 * one fi.c_2 provider of kind c_2.Singleton, then registers that provider twice: once under a key
 * from the definition and qualifier, and once under a key built from the Application class. Both
 * keys share the one provider, so both yield the same context.
 */
package app.di;

import a2.i0_2;

import android.app.Application;
import android.content.Context;

import di.c_2;

import ig.e_2;
import ig.k_2;
import ig.l_2;
import ig.y_2;

import java.util.Collection;

import ixvelio.app.valvotec.IxveLioApplication;

import wf.n_2;

// Registers the application context as a singleton bound to both Context and Application.
public final class AppModule extends l_2 implements hg.l_2 {
    public final Context context;

    public AppModule(IxveLioApplication ixveLioApplication) {
        super(1);
        this.context = ixveLioApplication;
    }

    @Override
    public final Object invoke(Object receiver) {
        hi.a_2 module = (hi.a_2) receiver;
        k_2.f(module, "$this$module");
        ContextProvider contextProvider = new ContextProvider(context);
        e_2 kClass = y_2.a(Context.class);
        ji.b_2 qualifier = ki.b_2.c;
        di.a_2 beanDefinition = new di.a_2<>(qualifier, kClass, contextProvider, c_2.Singleton);
        String k = i0_2.k(beanDefinition.b, null, qualifier);
        fi.c_2 bindingProvider = new fi.c_2<>(beanDefinition);
        module.a(k, bindingProvider, false);
        // Only the first registration is added to module.b, and only when module.a is set.
        if (module.a) {
            module.b.add(bindingProvider);
        }
        e_2 kClass2 = y_2.a(Application.class);
        beanDefinition.f = n_2.I(kClass2, (Collection) beanDefinition.f);
        module.a(i0_2.k(kClass2, null, beanDefinition.a_5), bindingProvider, true);
        return vf.l_2.a;
    }
}
