package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.base.coroutines.BaseActivity;
import databinding.FragmentEditBackgroundBinding;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment$hideLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final EditBackgroundFragment fragment;

    public HideLoadingCoroutine(EditBackgroundFragment fragment, kotlin.coroutines.Continuation<? super HideLoadingCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HideLoadingCoroutine(this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HideLoadingCoroutine) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Dismisses the activity's loading dialog, if there is one, and then hides blockView, which
    // restores touch on the editor.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        BaseActivity baseActivity = null;
        EditBackgroundFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // Only a BaseActivity owns a loading dialog. Other hosts or a null activity skip straight
        // to hiding blockView.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            DialogFragment loadingDialog = baseActivity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        // The binding must still be present here, which means the fragment view has not been
        // destroyed when this runs.
        FragmentEditBackgroundBinding fragmentEditBackgroundBinding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentEditBackgroundBinding);
        View blockView = fragmentEditBackgroundBinding.blockView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        blockView.setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
