/*
 * A coroutine body that puts the remove-background editor into a loading state: it shows the host
 * activity's loading dialog with an optional message and swaps the retry button for a
 * view-blocking overlay. create copies the captured message resource id and fragment into each new
 * instance, and invoke builds one and runs invokeSuspend at once. The body has no suspension
 * points, so it finishes in a single call.
 */
package obvetro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.coroutines.BaseActivity;

import databinding.RemoveBackgroundBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment$showLoading$1", f = "RemoveBackgroundMainEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer messageRes;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ShowLoadingCoroutine(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation<? super ShowLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.messageRes = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingCoroutine(this.messageRes, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        String str = null;
        Integer num = this.messageRes;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        // A null resource id, or a resolved null string, gives an empty message rather than no
        // dialog.
        if (num != null) {
            str = removeBackgroundMainEditorFragment.getString(num.intValue());
        }
        if (str == null) {
            str = "";
        }
        FragmentActivity activity = removeBackgroundMainEditorFragment.getActivity();
        // The dialog is shown only when the host activity is a BaseActivity. For any other
        // activity, or a detached fragment whose getActivity returns null, this step is skipped
        // but the views below are still updated.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(str);
        }
        RemoveBackgroundBinding removeBackgroundBinding = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(removeBackgroundBinding);
        View view = removeBackgroundBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.blockView");
        // blockView is made visible and retryButton hidden; binding must still exist, or
        // checkNotNull throws.
        view.setVisibility(View.VISIBLE);
        RemoveBackgroundBinding removeBackgroundBinding2 = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(removeBackgroundBinding2);
        View view2 = removeBackgroundBinding2.retryButton;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.btnRetry");
        view2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
