package ixvelio.app.valvotec.screen.removebg.editbackground;

import com.google.android.material.slider.Slider;

/**
 * Live opacity updates while the slider is dragged. false marks the value as not final.
 */
public final class SliderValueChangeListener implements Slider.OnChangeListener {
    public final EditBackgroundFragment fragment;

    public SliderValueChangeListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        Slider slider = (Slider) obj;
        EditBackgroundFragment fragment = this.fragment;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        fragment.getViewModel().updateOpacity(value, false);
    }
}
