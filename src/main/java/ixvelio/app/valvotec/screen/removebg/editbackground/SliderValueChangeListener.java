/*
 * Passes each value given to a on to the view model's updateOpacity with false.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import com.google.android.material.slider.Slider;

public final class SliderValueChangeListener implements w9.a_2 {
    public final EditBackgroundFragment fragment;

    public SliderValueChangeListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj, float value) {
        Slider slider = (Slider) obj;
        EditBackgroundFragment fragment = this.fragment;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        ig.k_2.f(fragment, "this$0");
        ig.k_2.f(slider, "<anonymous parameter 0>");
        // Uses the value argument rather than slider.getValue(), and passes the same false flag
        // that SliderTouchListener uses in a.
        fragment.getViewModel().updateOpacity(value, false);
    }
}
