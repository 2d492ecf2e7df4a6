/*
 * Shows the brush size preview while the slider is dragged: touch start makes brushSizeView
 * visible and touch end hides it, and both pass the current value to updateBrushSizeView. Value
 * changes between the two are not handled here.
 */
package obvetro;

import android.view.View;

import com.google.android.material.slider.Slider;

import databinding.RemoveBackgroundBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BrushSizeSliderListener implements Slider.OnSliderTouchListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushSizeSliderListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        RemoveBackgroundBinding removeBackgroundBinding = removeBackgroundMainEditorFragment.binding;
        // Throws if the fragment's binding has already been released.
        Intrinsics.checkNotNull(removeBackgroundBinding);
        View view = removeBackgroundBinding.brushSizeView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.brushSize");
        view.setVisibility(View.VISIBLE);
        // The float value is truncated toward zero, so 12.7 becomes 12.
        removeBackgroundMainEditorFragment.updateBrushSizeView((int) slider.getValue());
    }

    @Override
    public final void onStopTrackingTouch(Slider obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        RemoveBackgroundBinding removeBackgroundBinding = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(removeBackgroundBinding);
        View view = removeBackgroundBinding.brushSizeView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.brushSize");
        // GONE rather than INVISIBLE, so the hidden preview takes no layout space; the final size
        // is still sent after hiding.
        view.setVisibility(View.GONE);
        removeBackgroundMainEditorFragment.updateBrushSizeView((int) slider.getValue());
    }
}
