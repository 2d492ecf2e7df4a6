/*
 * Coroutine body run on touch completion for a SnapLayerImageView. It reads the view's current
 * transform info, stores it in the view model's uiState through a compare-and-set loop, and then
 * calls onStateChanged. k and n create a fresh instance carrying the fragment and view, and q does
 * the work.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView;
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;

@bg.e_2(c = "ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment$setupObjectEvent$1$1$onTouchComplete$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class TouchCompleteTransformCoroutine extends bg.h implements hg.p_2 {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView view;

    public TouchCompleteTransformCoroutine(EditBackgroundFragment fragment, SnapLayerImageView layerView, zf.d_2<? super TouchCompleteTransformCoroutine> completion) {
        super(2, (zf.d_2) completion);
        this.fragment = fragment;
        this.view = layerView;
    }

    @Override
    public final zf.d_2<vf.l_2> k(Object value, zf.d_2<?> completion) {
        return (zf.d_2<vf.l_2>) (zf.d_2) new TouchCompleteTransformCoroutine(this.fragment, view, (zf.d_2) completion);
    }

    @Override
    public final Object n(Object value, Object completion) {
        return ((TouchCompleteTransformCoroutine) (Object) k((CoroutineScope) value, (zf.d_2) completion)).q(vf.l_2.a);
    }

    @Override
    public final Object q(Object result) {
        com.google.android.gms.internal.ads.e_2.m(result);
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        // The transform info is read once, before the loop, so every retry writes the same
        // snapshot.
        SnapTransformInfo transformInfo = view.getTransformInfo();
        MutableStateFlow uiState = viewModel.uiState;
        Object expected;
        EditBackgroundUiState state;
        // Retry until the state update is applied atomically
        do {
            Object value;
            // expected is the exact object just read, so compareAndSet fails and the loop rereads
            // if another writer replaced the state in between.
            expected = value = uiState.getValue();
            state = (EditBackgroundUiState) value;
        } while (!uiState.compareAndSet(expected,
                EditBackgroundUiState.copy(state, null, null, 0, null, 0.0F, 0.0F, null, null, false, transformInfo, null, 1535)));
        // Called once, after the write has succeeded; transformInfo fills a different argument of
        // copy than the one TransformInfoAction fills.
        viewModel.onStateChanged();
        return vf.l_2.a;
    }
}
