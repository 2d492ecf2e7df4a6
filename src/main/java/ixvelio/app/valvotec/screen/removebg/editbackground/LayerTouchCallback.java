/*
 * Listens to transform callbacks from one SnapLayerImageView. The start and end callbacks take no
 * action. When a touch completes it launches TouchCompleteTransformCoroutine, which copies that
 * view's transform info into the view model's state.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import ixvelio.app.valvotec.customview.layer.SnapLayerImageView;

public final class LayerTouchCallback implements SnapLayerImageView.TransformListener {
    public final SnapLayerImageView layerView;
    public final EditBackgroundFragment fragment;

    public LayerTouchCallback(EditBackgroundFragment fragment, SnapLayerImageView layerView) {
        this.fragment = fragment;
        this.layerView = layerView;
    }

    @Override
    public final void onTransformStart(SnapLayerImageView view) {
        ig.k_2.f(view, "view");
    }

    @Override
    public final void onTransformEnd(SnapLayerImageView view) {
        ig.k_2.f(view, "view");
    }

    @Override
    public final void onTouchComplete() {
        EditBackgroundFragment fragment = this.fragment;
        // The update runs as a newly launched coroutine rather than inline, using the layerView
        // captured at construction.
        kotlinx.coroutines.h.g(androidx.lifecycle.w_2.k(fragment), null, 0,
                new TouchCompleteTransformCoroutine(fragment, layerView, null), 3);
    }
}
