/*
 * Suspend lambda that closes the host activity's loading dialog for a CropImageFragment. create
 * makes a new instance for each launch, invoke runs it with no initial result, and invokeSuspend
 * does the work in one step with no suspension points. If the fragment is detached, its activity
 * is not a BaseActivity, or no loading dialog exists, it does nothing and returns Unit.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.base.coroutines.BaseActivity;
import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CropImageFragment fragment;

    public HideLoadingCoroutine(CropImageFragment fragment, Continuation<? super HideLoadingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per launch keeps each coroutine's state separate while sharing the
        // fragment.
        return (Continuation<Unit>) (Continuation) new HideLoadingCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new instance immediately with Unit as its starting result.
        return ((HideLoadingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).
            invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any UI is touched.
        kotlin.ResultKt.throwOnFailure(result);
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity = null;
        // getActivity returns null once the fragment is detached, and the instanceof check then
        // fails, so the dialog is skipped.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            DialogFragment dialog = baseActivity.getLoadingDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
