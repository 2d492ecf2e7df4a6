/*
 * A one-argument callback that starts CropActionJob for a received Bitmap in the editor view
 * model's coroutine scope and returns Unit at once without waiting for the job. A null argument is
 * ignored.
 */
package obvetro;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapSubmitHandler extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BitmapSubmitHandler(RemoveBackgroundMainEditorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
            RemoveBackgroundViewModel editorViewModel = this.fragment.getEditorViewModel();
            editorViewModel.getClass();
            // viewModelScope ties the job to the view model's lifetime rather than the fragment's,
            // so the job is cancelled when the view model is cleared. DEFAULT start schedules it
            // right away.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(editorViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> CropActionJobKt.CropActionJob(editorViewModel, bitmap, cont));
        }
        return Unit.INSTANCE;
    }
}
