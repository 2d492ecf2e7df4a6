/*
 * One-argument function that takes a Bitmap and, when it is non-null, starts a
 * GenerateEditBitmapJob for the fragment's editor view model. It returns Unit in every case,
 * including a null bitmap.
 */
package obvetro;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.ss0;

import functions.Function1;
import internal.Lambda;
import app.error.Unit;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapReceivedCallback extends Lambda implements Function1 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public BitmapReceivedCallback(RemoveBackgroundMainEditorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Bitmap bitmap = (Bitmap)value;
      if (bitmap != null) {
         int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
         RemoveBackgroundViewModel viewModel = this.fragment.getEditorViewModel();
         // getClass() throws NullPointerException here if the fragment returns no view model,
         // before any job starts.
         viewModel.getClass();
         kotlinx.coroutines.h.g(ss0.j(viewModel), null, 0, new GenerateEditBitmapJob(viewModel, bitmap, null), 3);
      }

      return Unit.INSTANCE;
   }
}
