/*
 * Wraps a coroutine context as a scope that can be closed. Closing it cancels the job in that
 * context.
 */
package app.util2;

import kotlin.coroutines.CoroutineContext;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import org.jetbrains.annotations.NotNull;

public final class ViewCoroutineScope implements Closeable, CoroutineScope {

    @NotNull
    public final CoroutineContext context;

    public ViewCoroutineScope(@NotNull CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @NotNull
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    /**
     * Cancels with no cause, which also cancels the coroutines started in this scope.
     */
    @Override
    public final void close() {
        JobKt.cancel(this.context, null);
    }


}
