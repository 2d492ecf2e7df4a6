/*
 * Observer for the view model's save state. When a model asks for the save popup, it shows the
 * save-done dialog and may raise a saved-image counter in the "snap_edit" preferences. It then
 * clears the popup flag in the state flow, so the same result does not show the dialog again.
 */
package app.valvotec.layer;

import dialog.SaveResultDialogs;
import helpers.NavigationHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.valvotec.data.SaveImageResult;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

public final class SaveResultHandler extends Lambda implements Function1 {



    @Override
    public final Object invoke(Object obj) {
        LayerViewModel.SaveGalleryUiModel uiModel = (LayerViewModel.SaveGalleryUiModel) obj;
        Intrinsics.checkNotNullParameter(uiModel, "it");
        LayerActivity activity = this.activity;
        if (uiModel.shouldShowSavePopup) {
            SaveResultDialogs.showSaveImageDoneDialog(activity, uiModel.saveImageResult);
            // Boolean.TRUE.equals treats a null flag as false, so the count rises only when the
            // flag is explicitly true.
            if (Boolean.TRUE.equals(activity.getShouldCountSave())) {
                // A missing key reads as 0, so the first counted save stores 1; apply writes the
                // new value asynchronously.
                int oldCount = NavigationHelper.getAppContext().getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0);
                NavigationHelper.getAppContext().getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", oldCount + 1).apply();
            }

            // Clear the popup flag, retrying until the state update wins.
            MutableStateFlow saveState = activity.getViewModel().saveState;
            Object current;
            SaveImageResult saveImageResult;
            do {
                current = saveState.getValue();
                saveImageResult = ((LayerViewModel.SaveGalleryUiModel) current).saveImageResult;
            } while (!saveState.compareAndSet(current, new LayerViewModel.SaveGalleryUiModel(saveImageResult, false)));
        }

        return Unit.INSTANCE;
    }


    public SaveResultHandler(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
