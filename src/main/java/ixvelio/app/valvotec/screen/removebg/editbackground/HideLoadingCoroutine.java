/*
 * Coroutine body that ends the editor's loading state. It dismisses the host activity's loading
 * dialog when the host is a BaseActivity with a dialog set, then hides the fragment's blockView.
 * It undoes what ShowLoadingCoroutine shows; k makes a fresh instance per run and q does the work.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.base.coroutines.BaseActivity;
import databinding.FragmentEditBackgroundBinding;
import kotlinx.coroutines.CoroutineScope;

@bg.e_2(c = "ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment$hideLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends bg.h implements hg.p_2 {
    public final EditBackgroundFragment fragment;

    public HideLoadingCoroutine(EditBackgroundFragment fragment, zf.d_2<? super HideLoadingCoroutine> completion) {
        super(2, (zf.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final zf.d_2<vf.l_2> k(Object value, zf.d_2<?> completion) {
        // k builds a new instance bound to the given completion, carrying over only the fragment.
        return (zf.d_2<vf.l_2>) (zf.d_2) new HideLoadingCoroutine(this.fragment, (zf.d_2) completion);
    }

    @Override
    public final Object n(Object value, Object completion) {
        // n creates a fresh instance through k and runs its body q straight away.
        return ((HideLoadingCoroutine) (Object) k((CoroutineScope) value, (zf.d_2) completion)).q(vf.l_2.a);
    }

    @Override
    public final Object q(Object result) {
        com.google.android.gms.internal.ads.e_2.m(result);
        BaseActivity baseActivity = null;
        EditBackgroundFragment fragment = this.fragment;
        // With no host, or a host that is not a BaseActivity, the dialog step is skipped but
        // blockView is still hidden.
        FragmentActivity activity = fragment.l();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            DialogFragment loadingDialog = baseActivity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.e0();
            }
        }
        FragmentEditBackgroundBinding fragmentEditBackgroundBinding = fragment.binding;
        ig.k_2.c(fragmentEditBackgroundBinding);
        View blockView = fragmentEditBackgroundBinding.blockView;
        ig.k_2.e(blockView, "binding.blockView");
        // 8 is View.GONE, which takes blockView out of layout.
        blockView.setVisibility(8);
        return vf.l_2.a;
    }
}
