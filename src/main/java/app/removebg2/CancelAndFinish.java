package app.removebg2;

import android.view.View;

import ig.k_2;
import ig.l_2;

import kotlinx.coroutines.p1_2;

import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

public final class CancelAndFinish extends l_2 implements hg.l_2 {

    public final RemovingBackgroundActivity activity;

    public CancelAndFinish(RemovingBackgroundActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View)obj;
        k_2.f(it, "it");
        // Ending the running job first keeps background removal from finishing for an activity
        // that has gone.
        p1_2 hJob = ((BackgroundRemover)activity.viewModel4.getValue()).job;
        if (hJob != null) {
            hJob.d(null);
        }
        // Closes the screen even when no job is running.
        activity.finish();
        return vf.l_2.a;
    }

}
