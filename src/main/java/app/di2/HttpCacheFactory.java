/*
 * Supplies the HTTP cache directory as a File: invoke takes the Android context, names a HttpCache
 * folder under the context's cache directory and creates it.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

import java.io.File;

public final class HttpCacheFactory extends Lambda implements Function2 {
    public static final HttpCacheFactory instance = new HttpCacheFactory();

    public HttpCacheFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if Koin has no Android context.
        Context context = ModuleExtKt.androidContext($this$factory);
        Module appModule = AppModules.module;
        Intrinsics.checkNotNullParameter(context, "context");
        File cache = new File(context.getCacheDir(), "HttpCache");
        // mkdir returns false when the folder already exists and creates only the last path level;
        // its result is not checked, so repeated lookups reuse the same folder.
        cache.mkdir();
        return cache;
    }
}
