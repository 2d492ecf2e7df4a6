/*
 * Handles the confirm-style and primary clicks of the same screens, picking the behaviour by the
 * integer type and casting the stored target to match. Type 0 dismisses a permission dialog and
 * then runs its dismiss callback, and type 1 runs a CommonDialogFragment's positive action. Type 2
 * opens the IronSource test suite from a DeveloperActivity, and any other value pops the crop
 * screen off the navigation back stack.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import helpers.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.developer.DeveloperActivity;
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; values other than 0, 1 and 2 all take the crop close branch.
     */
    public final int type;
    public final Object target;

    public CloseClickListener(Object obj, int i3) {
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
                Intrinsics.checkNotNullParameter(permissionDialogFragment, "this$0");
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", new Bundle());
                // The callback runs only after dismiss has been requested, and is skipped when no
                // callback is set.
                permissionDialogFragment.dismiss();
                Function0<Unit> predicate = permissionDialogFragment.onDismissCallback;
                if (predicate != null) {
                    predicate.invoke();
                    return;
                }
                return;
            case 1:
                CommonDialogFragment commonDialogFragment = (CommonDialogFragment) obj;
                int i5 = CommonDialogFragment.DIALOG_ID;
                Intrinsics.checkNotNullParameter(commonDialogFragment, "this$0");
                DialogAction dialogAction = commonDialogFragment.positiveAction;
                if (dialogAction != null) {
                    // getDialog can be null when the fragment has no dialog, and that value is
                    // passed on to the action as is.
                    dialogAction.apply(commonDialogFragment.getDialog());
                    return;
                }
                return;
            case 2:
                DeveloperActivity developerActivity = (DeveloperActivity) obj;
                int i6 = DeveloperActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                IronSource.launchTestSuite(developerActivity);
                return;
            default:
                CropImageFragment cropImageFragment = (CropImageFragment) obj;
                int i7 = CropImageFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(cropImageFragment, "this$0");
                // Popping the back stack leaves the crop screen without cropping; the close event
                // is logged after navigation is requested.
                NavigationHelper.getNavController(cropImageFragment).popBackStack();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", new Bundle());
                return;
        }
    }
}
