package app.ui;

import android.view.View;
import android.view.ViewGroup;

import ixvelio.app.valvotec.R;

/**
 * A TransitionListener that keeps the ghostView in the parent's overlay while the
 * transition runs and removes it again when the transition is cancelled or ends.
 */
public final class OverlayTransitionListener extends TransitionListener {
    public final TransitionAnimator container;
    public final ViewGroup overlayParent;
    public final View ghostView;
    public final View originalView;

    public OverlayTransitionListener(
            TransitionAnimator container, ViewGroup overlayParent, View ghostView, View originalView) {
        this.container = container;
        this.overlayParent = overlayParent;
        this.ghostView = ghostView;
        this.originalView = originalView;
    }

    @Override
    public final void onTransitionStart() {
        if (ghostView.getParent() == null) {
            overlayParent.getOverlay().add(ghostView);
        } else {
            // The view is already attached elsewhere, so cancel instead of adding it.
            container.cancel();
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        originalView.setTag(R.id.save_overlay_view, null);
        overlayParent.getOverlay().remove(ghostView);
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel() {
        // Only removes the ghost. The tag and the listener registration stay as they were.
        overlayParent.getOverlay().remove(ghostView);
    }
}
