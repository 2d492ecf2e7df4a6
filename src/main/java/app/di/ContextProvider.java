/*
 * Two-argument function that checks its scope and parameters arguments are non-null and returns
 * the context captured at construction, the same object on every call.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Supplies the application context for the singleton definition.
public final class ContextProvider extends Lambda implements Function2 {
    public final Context context;

    public ContextProvider(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object invoke(Object single, Object it) {
        // The casts run first, so an argument of another type throws ClassCastException before any
        // null check.
        Intrinsics.checkNotNullParameter((Scope) single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) it, "it");
        return this.context;
    }
}
