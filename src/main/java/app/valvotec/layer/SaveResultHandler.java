package app.valvotec.layer;

import dialog.SaveResultDialogs;
import helper.NavigationHelper;
import functions.Function1;
import ig.Intrinsics;
import ig.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.valvotec.data.SaveImageResult;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import app.error.Unit;

/**
 * Reacts to a save result by showing the done dialog once and then clearing the flag.
 */
public final class SaveResultHandler extends Lambda implements Function1 {



    @Override
    public final Object invoke(Object obj) {
        LayerViewModel.SaveGalleryUiModel uiModel = (LayerViewModel.SaveGalleryUiModel) obj;
        Intrinsics.f(uiModel, "it");
        LayerActivity activity = this.activity;
        if (uiModel.shouldShowSavePopup) {
            SaveResultDialogs.showSaveImageDoneDialog(activity, uiModel.saveImageResult);
            // The save counter in shared preferences goes up by one only when the activity counts
            // saves.
            if (androidx.activity.o.o(activity.shouldCountSave)) {
                int oldCount = NavigationHelper.getAppContext().getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0);
                NavigationHelper.getAppContext().getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", oldCount + 1).apply();
            }

            // Clear the popup flag, retrying until the state update wins.
            MutableStateFlow saveState = activity.getViewModel().saveState;
            Object current;
            SaveImageResult saveImageResult;
            // Compare-and-set loop: it rereads the current value so a concurrent update to
            // saveImageResult is kept rather than overwritten.
            do {
                current = saveState.getValue();
                saveImageResult = ((LayerViewModel.SaveGalleryUiModel) current).saveImageResult;
            } while (!saveState.b(current, new LayerViewModel.SaveGalleryUiModel(saveImageResult, false)));
        }

        return Unit.a;
    }


    public SaveResultHandler(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
