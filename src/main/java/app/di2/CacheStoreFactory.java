/*
 * Supplies an OkHttp Cache: invoke resolves the File directory from the scope and wraps it in a
 * Cache with a fixed size limit.
 */
package app.di2;

import okhttp3.Cache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import java.io.File;

public final class CacheStoreFactory extends Lambda implements Function2 {
    public static final CacheStoreFactory instance = new CacheStoreFactory();

    public CacheStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves the File definition, which is the HttpCache directory in AppModuleDefinition.
        File cachePath = (File) $this$factory.get(Reflection.getOrCreateKotlinClass(File.class), null, null);
        Module appModule = AppModules.module;
        Intrinsics.checkNotNullParameter(cachePath, "cachePath");
        // The limit is 10 * 1024 * 1024 = 10485760 bytes, 10 MiB; the long literal keeps the
        // product in long arithmetic.
        return new Cache(cachePath, 10L * 1024 * 1024);
    }
}
