/*
 * Turns touches into a compare gesture on the fragment's editor. On press the transparent
 * background view is hidden and compareButton is drawn pressed. On release or cancel both are
 * restored. Only the press passes REMOVEBG_EDITBG_CLICK_COMPARE and an empty Bundle to
 * qa.a_2.a().a.b.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import databinding.FragmentEditBackgroundBinding;

public final class EditBackgroundTouchListener implements View.OnTouchListener {
    public final EditBackgroundFragment fragment;

    public EditBackgroundTouchListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent touchEvent) {
        EditBackgroundFragment fragment = this.fragment;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        ig.k_2.f(fragment, "this$0");
        // Masking with 255 (MotionEvent.ACTION_MASK) keeps only the action code, so 0 is
        // ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL even when pointer-index bits are set.
        int action = touchEvent.getAction() & 255;
        // ACTION_MOVE (2) and any other code besides down, up and cancel leave the views as they
        // are.
        if (action != 0) {
            // Released or cancelled: show the transparency grid again
            if (action == 1 || action == 3) {
                // fragment.binding is read afresh on every event, so the views touched are those
                // of the binding current at that moment.
                FragmentEditBackgroundBinding fragmentEditBackgroundBinding = fragment.binding;
                ig.k_2.c(fragmentEditBackgroundBinding);
                View transparentBackground = fragmentEditBackgroundBinding.editorLayout.backgroundLayer.transparentBackground;
                ig.k_2.e(transparentBackground, "binding.transparentBackground");
                transparentBackground.setVisibility(0);
                FragmentEditBackgroundBinding fragmentEditBackgroundBinding2 = fragment.binding;
                ig.k_2.c(fragmentEditBackgroundBinding2);
                fragmentEditBackgroundBinding2.compareButton.setPressed(false);
            }
        } else {
            // Pressed: hide the transparency grid while comparing
            FragmentEditBackgroundBinding fragmentEditBackgroundBinding3 = fragment.binding;
            ig.k_2.c(fragmentEditBackgroundBinding3);
            View transparentBackground = fragmentEditBackgroundBinding3.editorLayout.backgroundLayer.transparentBackground;
            ig.k_2.e(transparentBackground, "binding.transparentBackground");
            transparentBackground.setVisibility(8);
            FragmentEditBackgroundBinding fragmentEditBackgroundBinding4 = fragment.binding;
            ig.k_2.c(fragmentEditBackgroundBinding4);
            fragmentEditBackgroundBinding4.compareButton.setPressed(true);
            Bundle bundle = new Bundle();
            qa.a_2.a().a.b(null, "REMOVEBG_EDITBG_CLICK_COMPARE", bundle, false);
        }
        // Returning true claims the whole gesture, which is needed to keep receiving the up or
        // cancel that restores the views.
        return true;
    }
}
