package app.util2;

import com.google.android.gms.internal.ads.JobCancellation;

import coroutines.CoroutineContext;

import java.io.Closeable;

import jvm.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine scope backed by the given context. Closing it cancels that context, which ends
 * coroutines launched from the scope.
 */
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

    @Override
    public final void close() {
        JobCancellation.cancel(this.context, null);
    }


}
