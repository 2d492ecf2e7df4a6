package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.coroutines.BaseActivity;
import databinding.FragmentEditBackgroundBinding;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment$showLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Integer messageResId;
    public final EditBackgroundFragment fragment;

    public ShowLoadingCoroutine(Integer num, EditBackgroundFragment fragment, kotlin.coroutines.Continuation<? super ShowLoadingCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.messageResId = num;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowLoadingCoroutine(this.messageResId, this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShowLoadingCoroutine) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Shows the activity's loading dialog, then makes blockView visible so the editor ignores
    // input while loading.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        BaseActivity baseActivity = null;
        EditBackgroundFragment fragment = this.fragment;
        Integer num = this.messageResId;
        String string = num != null ? fragment.getString(num.intValue()) : null;
        // With no message id, or a lookup that returns null, an empty message is shown.
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        // Only a BaseActivity can show the dialog, but blockView is shown in every case.
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(string);
        }
        FragmentEditBackgroundBinding fragmentEditBackgroundBinding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentEditBackgroundBinding);
        View blockView = fragmentEditBackgroundBinding.blockView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        blockView.setVisibility(0);
        return kotlin.Unit.INSTANCE;
    }
}
