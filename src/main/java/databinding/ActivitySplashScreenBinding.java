/*
 * Binds the splash layout's ConstraintLayout root and its loading progress bar; inflate builds the
 * view without a parent, and bind casts the root and finds the bar once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/** View binding of layout/activity_splash_screen.xml. */
public final class ActivitySplashScreenBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar loadingProgress;

    private ActivitySplashScreenBinding(ConstraintLayout rootView, ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash_screen, null, false));
    }

    public static ActivitySplashScreenBinding bind(View view) {
        // If loading_progress is absent the field is null; a root that is not a ConstraintLayout
        // throws ClassCastException.
        return new ActivitySplashScreenBinding((ConstraintLayout) view, view.findViewById(R.id.loading_progress));
    }
}
