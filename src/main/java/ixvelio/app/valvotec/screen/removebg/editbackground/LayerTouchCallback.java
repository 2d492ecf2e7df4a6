package ixvelio.app.valvotec.screen.removebg.editbackground;

import ixvelio.app.valvotec.customview.layer.SnapLayerImageView;

/**
 * Layer gesture callback. Only a completed touch is committed to state, while the start and end
 * hooks do nothing.
 */
public final class LayerTouchCallback implements SnapLayerImageView.TransformListener {
    public final SnapLayerImageView layerView;
    public final EditBackgroundFragment fragment;

    public LayerTouchCallback(EditBackgroundFragment fragment, SnapLayerImageView layerView) {
        this.fragment = fragment;
        this.layerView = layerView;
    }

    @Override
    public final void onTransformStart(SnapLayerImageView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onTransformEnd(SnapLayerImageView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onTouchComplete() {
        EditBackgroundFragment fragment = this.fragment;
        // Runs in the fragment's lifecycle scope, so the commit is dropped if the fragment is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new TouchCompleteTransformCoroutine(fragment, layerView, null));
    }
}
