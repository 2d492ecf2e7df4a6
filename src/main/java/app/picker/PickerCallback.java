/*
 * One callback class serves two screens: the activity-result path drives the background remover
 * editor fragment and the click path drives the album picker controller, each casting the stored
 * target to its own type.
 */
package app.picker;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import kotlin.jvm.internal.Intrinsics;

import epoxy.models.AlbumEpoxyModel;
import epoxy.models.AlbumModel;

import ixvelio.app.valvotec.screen.picker.AlbumPickerController;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import databinding.RemoveBackgroundBinding;

/* Shared callback: an activity result for the editor fragment, or a model click for the album picker. */
public final class PickerCallback implements OnModelClickListener, ActivityResultCallback {
    /**
     * Must be the fragment when used as a result callback and the controller when used as a click
     * listener; the wrong type throws ClassCastException on first use.
     */
    public final Object target;

    public PickerCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) this.target;
        ActivityResult it = (ActivityResult) obj;
        int i = RemoveBackgroundMainEditorFragment.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only RESULT_OK (-1) asks the editor view for its bitmap; canceled or other results are
        // ignored.
        if (it.getResultCode() == -1) {
            RemoveBackgroundBinding removeBackgroundBinding = fragment.binding;
            Intrinsics.checkNotNull(removeBackgroundBinding);
            // The inner BitmapLoadedCallback is bound to this fragment instance, so the bitmap is
            // handed back to the same fragment that received the result.
            removeBackgroundBinding.editorView.requestBitmap(fragment.new BitmapLoadedCallback());
        }
    }

    @Override
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        // Forwards model, holder, view and position unchanged to the controller's static click
        // handler.
        AlbumPickerController.onAlbumClick((AlbumPickerController) this.target, (AlbumEpoxyModel) epoxyModel, (AlbumModel.AlbumHolder) obj, view, i);
    }
}
