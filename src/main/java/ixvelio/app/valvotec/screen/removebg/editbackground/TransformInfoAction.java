/*
 * Stores the SnapTransformInfo passed to invoke in the view model's uiState, using the same
 * compare-and-set retry as TouchCompleteTransformCoroutine, and then calls onStateChanged.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;

public final class TransformInfoAction extends ig.l_2 implements hg.l_2 {
    public final EditBackgroundFragment fragment;

    public TransformInfoAction(EditBackgroundFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SnapTransformInfo snapTransformInfo = (SnapTransformInfo) obj;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        MutableStateFlow uiState = viewModel.uiState;
        Object expected;
        EditBackgroundUiState state;
        // Retry until the state update is applied atomically
        do {
            Object value;
            expected = value = uiState.getValue();
            // Each retry rebuilds the copy from the freshly read state, so fields changed by
            // another writer are kept.
            state = (EditBackgroundUiState) value;
        } while (!uiState.compareAndSet(expected,
                EditBackgroundUiState.copy(state, null, null, 0, null, 0.0F, 0.0F, null, null, false, null, snapTransformInfo, 1023)));
        // Unlike TouchCompleteTransformCoroutine, the info goes in the last argument of copy, and
        // the update runs directly in invoke instead of in a launched coroutine.
        viewModel.onStateChanged();
        return vf.l_2.a;
    }
}
