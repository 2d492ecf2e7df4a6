/*
 * Bridges a finished Play services Task to a suspended coroutine through the continuation given at
 * construction. An exception resumes it with a Result failure, a cancelled task cancels it, and
 * anything else resumes it with the task's result.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CoroutineTaskListener<TResult> implements OnCompleteListener<TResult> {
    public final CancellableContinuation<Object> continuation;

    public CoroutineTaskListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The exception is checked first, so any reported exception takes precedence over
        // cancellation.
        Exception exception = task.getException();
        TResult result;
        if (exception == null) {
            // Cancellation without an exception goes through cancel rather than resumeWith, so it is not
            // delivered as a null result.
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                result = task.getResult();
                // Passes the raw result straight through, so a null result resumes as a success.
                continuation.resumeWith(result);
            }
        } else {
            Object e = ResultKt.createFailure(exception);
            continuation.resumeWith(e);
        }
    }
}
