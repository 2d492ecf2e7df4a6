/*
 * Callback for a RemovingBackgroundActivity that takes a non-null View, cancels the view model's
 * current job, and finishes the activity.
 */
package app.removebg2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

public final class CancelAndFinish extends Lambda implements Function1 {

    public final RemovingBackgroundActivity activity;

    public CancelAndFinish(RemovingBackgroundActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View)obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The view model comes from the activity's lazy delegate; a null job means nothing to
        // cancel, and the activity is finished either way.
        Job hJob = ((BackgroundRemover)activity.viewModel$delegate.getValue()).getJob();
        if (hJob != null) {
            hJob.cancel(null);
        }
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }

}
