package ixvelio.app.valvotec.screen.removebg.editbackground;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView;
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment$setupObjectEvent$1$1$onTouchComplete$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class TouchCompleteTransformCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView view;

    public TouchCompleteTransformCoroutine(EditBackgroundFragment fragment, SnapLayerImageView layerView, kotlin.coroutines.Continuation<? super TouchCompleteTransformCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
        this.view = layerView;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TouchCompleteTransformCoroutine(this.fragment, view, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TouchCompleteTransformCoroutine) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Writes the layer's final transform into the UI state after a touch gesture finishes.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        // The transform is read once, before the loop, so every retry writes the same snapshot.
        SnapTransformInfo transformInfo = view.getTransformInfo();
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
                        state.progressLoading, state.saveImageResult, state.shouldShowSaveImagePopup, transformInfo, state.backgroundInfo)));
        viewModel.pushHistory();
        return kotlin.Unit.INSTANCE;
    }
}
