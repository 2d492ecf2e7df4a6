/*
 * Turns the resolving scope into a new ApplicationStoreImpl each time invoke runs, passing it the
 * Android Application taken from that scope.
 */
package app.di2;

import okhttp3.Interceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;

/**
 * Builds ApplicationStoreImpl from the Application; registered under Interceptor, not under its own
 * class.
 */
public final class ApplicationStoreFactory extends Lambda implements Function2 {
    /**
     * Stateless, so a single shared instance is used as the definition's factory.
     */
    public static final ApplicationStoreFactory instance = new ApplicationStoreFactory();

    public ApplicationStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        // Receiver and parameters are cast first; a wrong receiver type throws ClassCastException.
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails when Koin was started without an Android context, before any store is made.
        Application context = ModuleExtKt.androidApplication($this$factory);
        Module appModule = AppModules.module;
        Intrinsics.checkNotNullParameter(context, "context");
        // Lookups must ask for Interceptor; asking for ApplicationStoreImpl finds no definition.
        return new ApplicationStoreImpl(context);
    }
}
