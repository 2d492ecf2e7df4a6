package obvetro;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Starts building the edit bitmap from a received bitmap.
 */
public final class BitmapReceivedCallback extends Lambda implements Function1 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public BitmapReceivedCallback(RemoveBackgroundMainEditorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Bitmap bitmap = (Bitmap)value;
      // A null bitmap is ignored and starts no job.
      if (bitmap != null) {
         int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
         RemoveBackgroundViewModel viewModel = this.fragment.getEditorViewModel();
         viewModel.getClass();
         // The job runs in the view model's scope, so it can outlive this callback.
         kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> GenerateEditBitmapJobKt.GenerateEditBitmapJob(viewModel, bitmap, cont));
      }

      return Unit.INSTANCE;
   }
}
