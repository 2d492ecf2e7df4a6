/*
 * Coroutine body that puts the editor into a loading state. It turns an optional message resource
 * into text and shows the host BaseActivity's loading dialog with it. It also makes the fragment's
 * blockView visible. HideLoadingCoroutine undoes both steps; k makes a fresh instance per run and
 * q does the work.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.coroutines.BaseActivity;
import databinding.FragmentEditBackgroundBinding;
import kotlinx.coroutines.CoroutineScope;

@bg.e_2(c = "ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment$showLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends bg.h implements hg.p_2 {
    // May be null, in which case the dialog gets an empty message.
    public final Integer messageResId;
    public final EditBackgroundFragment fragment;

    public ShowLoadingCoroutine(Integer num, EditBackgroundFragment fragment, zf.d_2<? super ShowLoadingCoroutine> completion) {
        super(2, (zf.d_2) completion);
        this.messageResId = num;
        this.fragment = fragment;
    }

    @Override
    public final zf.d_2<vf.l_2> k(Object value, zf.d_2<?> completion) {
        // messageResId and fragment are copied into the new instance, so every run uses the same
        // message.
        return (zf.d_2<vf.l_2>) (zf.d_2) new ShowLoadingCoroutine(this.messageResId, this.fragment, (zf.d_2) completion);
    }

    @Override
    public final Object n(Object value, Object completion) {
        return ((ShowLoadingCoroutine) (Object) k((CoroutineScope) value, (zf.d_2) completion)).q(vf.l_2.a);
    }

    @Override
    public final Object q(Object result) {
        com.google.android.gms.internal.ads.e_2.m(result);
        BaseActivity baseActivity = null;
        EditBackgroundFragment fragment = this.fragment;
        Integer num = this.messageResId;
        // The id goes to fragment.v only when present; a null id or a null result leaves an empty
        // string for the dialog.
        String string = num != null ? fragment.v(num.intValue()) : null;
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = fragment.l();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            // Hosts other than BaseActivity show no dialog, but blockView below is still made
            // visible.
            baseActivity.showLoadingDialog(string);
        }
        FragmentEditBackgroundBinding fragmentEditBackgroundBinding = fragment.binding;
        ig.k_2.c(fragmentEditBackgroundBinding);
        View blockView = fragmentEditBackgroundBinding.blockView;
        ig.k_2.e(blockView, "binding.blockView");
        // 0 is View.VISIBLE.
        blockView.setVisibility(0);
        return vf.l_2.a;
    }
}
