/*
 * Gives each view one coroutine scope, cached in the view's tags under R.id.view_scope and created
 * on first request. The scope runs on the immediate main dispatcher with a supervisor job. It is
 * closed and removed from the tags when the view detaches from its window.
 */
package app.util2;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import timber.log.Timber;

import ixvelio.app.valvotec.R;

/**
 * @noinspection NullableProblems
 */
public final class ViewScopeKt {
    public static final CoroutineScope getViewScope(View view) {
        final View view1;
        final ViewCoroutineScope scope;

        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(R.id.view_scope);

        // A tag that is some other object is only logged and then overwritten with a new scope
        // below.
        if (tag != null) {
            if (tag instanceof CoroutineScope) {
                return (CoroutineScope) tag;
            }
            String message = "check why the value of KEY_VIEW_SCOPE is " + tag.getClass().getName();
            Intrinsics.checkNotNullParameter(message, "message");
            Timber.tag("ViewScope");
            Timber.d(message);
        }

        view1 = view;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The supervisor job keeps one failing child coroutine from cancelling the others in the
        // same scope.
        scope = new ViewCoroutineScope(job.plus(MainDispatcherLoader.dispatcher.getImmediate()));
        view1.setTag(R.id.view_scope, scope);

        // The only cleanup is the detach listener, so a view that never attaches never has its
        // scope closed.
        if (!ViewCompat.isAttachedToWindow(view1)) {
            String warnMessage = "Creating a CoroutineScope before " + view1.getClass().getName() + " attaches to a window. " + "Coroutine jobs won't be canceled if the view has never been attached to a window.";
            Intrinsics.checkNotNullParameter(warnMessage, "message");
            Timber.tag("ViewScope");
            Timber.w(warnMessage);
        }

        view1.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public final void onViewAttachedToWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
            }

            // The listener removes itself and clears the tag before closing. The next getViewScope
            // call on this view then builds a new scope instead of returning the cancelled one.
            @Override
            public final void onViewDetachedFromWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                view1.removeOnAttachStateChangeListener(this);
                view1.setTag(R.id.view_scope, null);
                scope.close();
            }
        });
        return scope;
    }

}
