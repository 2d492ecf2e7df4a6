/*
 * Supplies TimeoutInterceptor to Koin; invoke checks its two arguments and returns a new
 * interceptor.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import network.TimeoutInterceptor;

/**
 * Creates a new TimeoutInterceptor on every lookup; it needs no dependencies.
 */
public final class AuthFactory extends Lambda implements Function2 {
    public static final AuthFactory instance = new AuthFactory();

    public AuthFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        // Although nothing is resolved, the receiver must still be a Scope and both arguments
        // non-null, or the call throws before construction.
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Module appModule = AppModules.module;
        // A new object on every lookup, so no two callers share one interceptor.
        return new TimeoutInterceptor();
    }
}
