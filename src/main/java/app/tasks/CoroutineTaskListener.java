package app.tasks;

import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.l_2;
import kotlinx.coroutines.m_2;

public final class CoroutineTaskListener<TResult> implements OnCompleteListener<TResult> {
    public final l_2<Object> continuation;

    public CoroutineTaskListener(m_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // A failure takes precedence over cancellation and result; the exception is wrapped before
        // resuming so the coroutine sees it as a failure.
        Exception exception = task.getException();
        TResult result;
        if (exception == null) {
            // Cancellation without an exception goes through o rather than g, so it is not
            // delivered as a null result.
            if (task.isCanceled()) {
                continuation.o(null);
            } else {
                result = task.getResult();
                continuation.g(result);
            }
        } else {
            Object e = e_2.e(exception);
            continuation.g(e);
        }
    }
}
