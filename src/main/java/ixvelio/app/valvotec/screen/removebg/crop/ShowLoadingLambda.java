/*
 * Coroutine body that shows the hosting activity's loading dialog with a message taken from a
 * string resource. create makes a fresh instance per launch that carries the same resource ID and
 * fragment. invoke creates one and runs it at once, and invokeSuspend does the work without
 * suspending.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.FragmentActivity;

import app.base.coroutines.BaseActivity;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment$showLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CropImageFragment fragment;

    public final Integer messageResId;

    public ShowLoadingLambda(Integer num, CropImageFragment cropImageFragment, Continuation<? super ShowLoadingLambda> continuation) {
        super(2, (Continuation) continuation);
        this.messageResId = num;
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingLambda(this.messageResId, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        String string = null;
        Integer num = this.messageResId;
        if (num != null) {
            string = this.fragment.getString(num.intValue());
        }
        // A null resource ID gives an empty message rather than null.
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = this.fragment.getActivity();
        // If the fragment has no activity, or the activity is not a BaseActivity, no dialog is
        // shown and the body still returns Unit.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(string);
        }
        return Unit.INSTANCE;
    }
}
