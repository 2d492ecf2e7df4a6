/*
 * Koin definition lambda written as a Java class: called with the scope as receiver and the
 * definition parameters, it returns a Coil ImageLoader with default settings built on the Android
 * context.
 */
package app.di2;

import android.content.Context;

import coil.ImageLoader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

/**
 * Builds a Coil ImageLoader on the app context.
 */
public final class ImageLoaderFactory extends Lambda implements Function2 {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final ImageLoaderFactory instance = new ImageLoaderFactory();

    public ImageLoaderFactory() {
        // Arity 2 matches the receiver scope plus the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$factory = (Scope) receiver;
        // A null scope throws here, before any context lookup.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Context context = ModuleExtKt.androidContext($this$factory);
        // The parameters argument is not read, and every call builds a new loader.
        return new ImageLoader.Builder(context).build();
    }
}
