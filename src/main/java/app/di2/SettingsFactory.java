/*
 * Supplies an HttpLoggingInterceptor to Koin; invoke creates a new interceptor on each lookup and
 * sets its level before returning it.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class SettingsFactory extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance is registered.
     */
    public static final SettingsFactory instance = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Module appModule = AppModules.module;
        // A fresh object per call, so changing one interceptor's level does not affect the
        // instance any other lookup got.
        HttpLoggingInterceptor settings = new HttpLoggingInterceptor();
        // The level is set to BASIC straight after construction.
        settings.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return settings;
    }
}
