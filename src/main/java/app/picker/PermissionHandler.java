/*
 * Dexter permission listener for the picker: a grant starts the activity's image loader, a
 * permanent denial shows a dialog whose dismissal opens the app's settings, and a rationale
 * request just lets the system prompt continue.
 */
package app.picker;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import app.clicklisteners.PermissionDialogFragment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

public final class PermissionHandler implements PermissionListener {
    public final ImagePickerActivity activity;

    public PermissionHandler(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A null response counts as not permanent, so a denial that can still be asked again does
        // nothing here.
        boolean z = false;
        if (permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied()) {
            z = true;
        }
        if (z) {
            int i = ImagePickerActivity.REQUEST_CODE;
            ImagePickerActivity imagePickerActivity = this.activity;
            // The dialog is only shown while the activity is at least started
            if (imagePickerActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                Bundle bundle = new Bundle();
                // Logs the dialog launch with an empty parameter bundle before showing it.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_LAUNCH", bundle);
                (imagePickerActivity.pickerState = new PermissionDialogFragment()).show(imagePickerActivity.getSupportFragmentManager(), "");
                // The new dialog is kept in the activity's pickerState field; the dismiss callback
                // is attached right after show, which only queues the fragment transaction, so the
                // dialog cannot have been dismissed yet.
                PermissionDialogFragment permissionDialogFragment = imagePickerActivity.pickerState;
                if (permissionDialogFragment != null) {
                    permissionDialogFragment.onDismissCallback = new OpenAppSettings(imagePickerActivity);
                }
            }
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        int i = ImagePickerActivity.REQUEST_CODE;
        // Image loading starts only once the permission is granted.
        this.activity.setupLoader();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // Continuing without any rationale UI lets the system dialog appear; a null token is
            // ignored.
            permissionToken.continuePermissionRequest();
        }
    }
}
