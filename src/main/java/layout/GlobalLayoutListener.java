/*
 * Holds a view and an action for the view's tree observer. The listener removes itself before
 * running the action, so an action that causes another layout does not run again.
 */
package layout;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs the action once, after the next layout of the view, then stops listening.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Runnable action;

    public GlobalLayoutListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.run();
    }
}
