package ixvelio.app.valvotec.screen.removebg.editbackground;

import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;

/**
 * Stores a transform reported from elsewhere in the last slot of the UI state, then notifies the
 * view model.
 */
public final class TransformInfoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
        EditBackgroundUiModel state;
        // Retry until the state update is applied atomically
        do {
            Object value;
            expected = value = uiState.getValue();
            state = (EditBackgroundUiModel) value;
        } while (!uiState.compareAndSet(expected,
                state.copy(state.editBitmap, state.backgroundTypes, state.selectedTabIndex, state.selectedItemId, state.opacity, state.blur,
                        state.progressLoading, state.saveImageResult, state.shouldShowSaveImagePopup, state.objectInfo, snapTransformInfo)));
        viewModel.pushHistory();
        return kotlin.Unit.INSTANCE;
    }
}
