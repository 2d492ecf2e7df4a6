/*
 * Forwards the slider's current value to the view model's updateOpacity, passing false from
 * callback a and true from callback b.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import com.google.android.material.slider.Slider;

public final class SliderTouchListener implements w9.b_2 {
    public final EditBackgroundFragment fragment;

    public SliderTouchListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        Slider slider = (Slider) obj;
        ig.k_2.f(slider, "slider");
        EditBackgroundFragment fragment = this.fragment;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        // Same value path as b; only the boolean flag differs, so the view model can tell the two
        // callbacks apart.
        fragment.getViewModel().updateOpacity(slider.getValue(), false);
    }

    @Override
    public final void b(Object obj) {
        Slider slider = (Slider) obj;
        ig.k_2.f(slider, "slider");
        EditBackgroundFragment fragment = this.fragment;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        fragment.getViewModel().updateOpacity(slider.getValue(), true);
    }
}
