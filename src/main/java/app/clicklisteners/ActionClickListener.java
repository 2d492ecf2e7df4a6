/*
 * Handles the cancel-style and secondary clicks of several screens through one
 * View.OnClickListener. The integer type given at construction picks the behaviour, and the stored
 * target is cast to the screen that type expects. Type 0 logs an event and dismisses a permission
 * dialog, and type 1 runs a CommonDialogFragment's negative action. Type 2 finishes a
 * DeveloperActivity, and type 3 starts a crop in the crop view model. Any other value treats the
 * target as a SettingActivity and opens a share chooser. Callers must pair type and target
 * correctly, since a mismatch fails at the cast.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;


import kotlinx.coroutines.BuildersKt;

import databinding.CropImageBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.screen.developer.DeveloperActivity;
import ixvelio.app.valvotec.screen.removebg.crop.CropBitmapContinuation;
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment;
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 3 falls to the settings share
     * branch.
     */
    public final int type;
    /**
     * The screen the click acts on; its runtime class must match what the chosen type casts it to,
     * or onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i3) {
        this.type = i3;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i3 = this.type;
        Object obj = this.target;
        switch (i3) {
            case 0:
                PermissionDialogFragment permissionDialogFragment = (PermissionDialogFragment) obj;
                int i4 = PermissionDialogFragment.INITIAL_VALUE;
                // Throws if the target is null, so a listener built with a null target fails here
                // on the first click.
                Intrinsics.checkNotNullParameter(permissionDialogFragment, "this$0");
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_PERMISSION_CLICK_CANCEL", new Bundle());
                permissionDialogFragment.dismiss();
                return;
            case 1:
                CommonDialogFragment commonDialogFragment = (CommonDialogFragment) obj;
                int i5 = CommonDialogFragment.DIALOG_ID;
                Intrinsics.checkNotNullParameter(commonDialogFragment, "this$0");
                DialogAction dialogAction = commonDialogFragment.negativeAction;
                // A dialog with no negative action set leaves the click with no effect.
                if (dialogAction != null) {
                    dialogAction.apply(commonDialogFragment.getDialog());
                    return;
                }
                return;
            case 2:
                DeveloperActivity developerActivity = (DeveloperActivity) obj;
                int i6 = DeveloperActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                developerActivity.finish();
                return;
            case 3:
                CropImageFragment cropImageFragment = (CropImageFragment) obj;
                int i7 = CropImageFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(cropImageFragment, "this$0");
                CropImageBinding cropImageBinding = cropImageFragment.binding;
                // Throws if the fragment's binding is null at click time, before any crop work is
                // started.
                Intrinsics.checkNotNull(cropImageBinding);
                // The crop rectangle is read on the click thread before launch, so the coroutine
                // works on the selection as it was at the moment of the tap.
                Rect cropRect = cropImageBinding.cropView.getCropRect();
                CropViewModel cropViewModel = cropImageFragment.getCropViewModel();
                // Runs in the view model's scope, so the crop is cancelled when the view model is
                // cleared rather than when the view goes away. launch returns at once, so the done
                // event below is logged before the crop finishes.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(cropViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new CropBitmapContinuation(cropRect, cropViewModel).cropBitmap(scope, cont));
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CROP_CLICK_DONE", new Bundle());
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) obj;
                int i8 = SettingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("SETTING_CLICK_SHARE", new Bundle());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=ixvelio.app.valvotec");
                intent.setType("text/plain");
                // A null title leaves the system chooser with its default heading.
                Intent createChooser = Intent.createChooser(intent, null);
                settingActivity.startActivity(createChooser);
                IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
                Context context2 = IxveLioApplication.Companion.getContext();
                // Records in the private snap_edit preferences that sharing was opened. apply
                // makes the flag visible to readers of the same preferences at once but writes it
                // to disk later.
                SharedPreferences.Editor edit = context2.getSharedPreferences("snap_edit", 0).edit();
                edit.putBoolean("submitted_sharing", true);
                edit.apply();
                return;
        }
    }
}
