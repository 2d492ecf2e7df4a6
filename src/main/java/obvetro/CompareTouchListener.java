/*
 * Touch handler for the compare button. Pressing reveals the original-image overlay, marks the
 * button pressed and logs an analytics event with an empty parameter bundle. Lifting or cancelling
 * hides the overlay and unpresses the button.
 */
package obvetro;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import databinding.RemoveBackgroundBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class CompareTouchListener implements View.OnTouchListener {
   public final RemoveBackgroundMainEditorFragment fragment;

   public CompareTouchListener(RemoveBackgroundMainEditorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      int action = event.getAction();
      // Masking with 255 keeps the action code and drops the pointer index bits, so 0 is
      // ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
      int maskedAction = action & 255;
      RemoveBackgroundBinding binding;
      RemoveBackgroundBinding pressedBinding;
      // The original image stays visible only while the compare button is held.
      if (maskedAction != 0) {
         // Moves and all other actions change nothing. Cancel is handled like up, so the overlay
         // is also hidden when the gesture is cancelled.
         if (maskedAction == 1 || maskedAction == 3) {
            binding = fragment.binding;
            // The binding must still be set; checkNotNull throws once it is null.
            Intrinsics.checkNotNull(binding);
            binding.editorContainer.compareOverlay.originalImage.setVisibility(8);
            pressedBinding = fragment.binding;
            Intrinsics.checkNotNull(pressedBinding);
            pressedBinding.compareButton.setPressed(false);
         }
      } else {
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         binding.editorContainer.compareOverlay.originalImage.setVisibility(0);
         pressedBinding = fragment.binding;
         Intrinsics.checkNotNull(pressedBinding);
         pressedBinding.compareButton.setPressed(true);
         Bundle params = new Bundle();
         FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(view.getContext());
         analytics.logEvent("REMOVEBG_RESULT_CLICK_COMPARE", params);
      }

      // Returning true for every event consumes the gesture, which keeps the later up or cancel
      // events coming to this listener after the down.
      return true;
   }
}
