/*
 * Forwards every slider value change, whether from the user or set in code, to the fragment's
 * brush size view.
 */
package obvetro;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BrushSizeListener implements Slider.OnChangeListener {
   public final RemoveBackgroundMainEditorFragment fragment;

   public BrushSizeListener(RemoveBackgroundMainEditorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onValueChange(Slider source, float value, boolean fromUser) {
      Slider slider = (Slider)source;
      int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      // Both checks throw if the fragment or the slider is null, before the view is updated.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
      // The cast truncates toward zero, so a slider value of 12.7 is shown as 12.
      fragment.updateBrushSizeView((int)value);
   }
}
