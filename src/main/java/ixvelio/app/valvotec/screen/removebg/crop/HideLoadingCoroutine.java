package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.m_2;
import androidx.fragment.app.t_2;

import app.base.coroutines.BaseActivity;
import app.error.Unit;

import com.google.android.gms.internal.ads.e_2;

import continuations.Continuation;

import coroutinesupport.DebugMetadata;
import coroutinesupport.SuspendLambda;

import functions.TwoArgFunction;

import kotlinx.coroutines.e0_2;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements TwoArgFunction {

    public final CropImageFragment fragment;

    public HideLoadingCoroutine(CropImageFragment fragment, Continuation<? super HideLoadingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HideLoadingCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((HideLoadingCoroutine) (Object) create((e0_2) scope, (Continuation) completion)).
            invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is checked first, so a failure passed into the resumed coroutine is raised
        // before the UI is touched.
        e_2.m(result);
        t_2 activity = fragment.l();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            m_2 dialog = baseActivity.loadingDialog;
            if (dialog != null) {
                dialog.e0();
            }
        }
        return Unit.INSTANCE;
    }
}
