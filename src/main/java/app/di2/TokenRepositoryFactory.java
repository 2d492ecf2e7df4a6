/*
 * Supplies TokenManager to Koin: invoke resolves a KronosClock from the scope, reads the Android
 * Application and passes both to a new TokenManager.
 */
package app.di2;

import com.lyft.kronos.KronosClock;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;
import network.TokenManager;

/**
 * Builds a TokenManager from the clock of type KronosClock and the Application.
 */
public final class TokenRepositoryFactory extends Lambda implements Function2 {
    public static final TokenRepositoryFactory instance = new TokenRepositoryFactory();

    public TokenRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // No definition in AppModuleDefinition provides KronosClock, so it has to come from
        // another module loaded into the same Koin application, or this lookup throws.
        KronosClock kronosClock = (KronosClock) $this$factory.get(Reflection.getOrCreateKotlinClass(KronosClock.class), null, null);
        // Throws when Koin was started without an Android context.
        Application context = ModuleExtKt.androidApplication($this$factory);
        Module appModule = AppModules.module;
        Intrinsics.checkNotNullParameter(kronosClock, "kronosClock");
        Intrinsics.checkNotNullParameter(context, "context");
        // Runs on every TokenManager lookup, including the nested ones made by the token
        // interceptor and authenticator factories.
        return new TokenManager(kronosClock, context);
    }
}
