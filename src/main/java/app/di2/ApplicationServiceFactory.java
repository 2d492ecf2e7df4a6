/*
 * Supplies ChuckerCollector to Koin: invoke takes the resolving scope, reads the Android
 * Application from it and wraps it in a new collector.
 */
package app.di2;

import com.chuckerteam.chucker.api.ChuckerCollector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;

/**
 * Builds ChuckerCollector from the Application, a new instance per lookup.
 */
public final class ApplicationServiceFactory extends Lambda implements Function2 {
    /**
     * Holds no state, so the one shared instance can back the definition for every lookup.
     */
    public static final ApplicationServiceFactory instance = new ApplicationServiceFactory();

    public ApplicationServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication throws when Koin was started without an Android context, so this
        // lookup needs one registered.
        Application context = ModuleExtKt.androidApplication($this$factory);
        Module appModule = AppModules.module;
        Intrinsics.checkNotNullParameter(context, "context");
        return new ChuckerCollector(context);
    }
}
