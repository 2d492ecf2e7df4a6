/*
 * Reacts to banner ad load results by launching a coroutine on the activity's lifecycle scope that
 * hides the ad view on failure or shows it on success.
 */
package app.picker;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdLoadCallback;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

public final class BannerAdListener implements AdLoadCallback {
    public final ImagePickerActivity activity;

    public BannerAdListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onLoadFailed() {
        ImagePickerActivity imagePickerActivity = this.activity;
        // launchWhenStarted holds the view change until the activity is at least started, and the
        // lifecycle scope cancels it if the activity is destroyed first.
        LifecycleOwnerKt.getLifecycleScope(imagePickerActivity).launchWhenStarted(new HideAdCoroutine(imagePickerActivity, null));
    }

    @Override
    public final void onAdLoaded() {
        ImagePickerActivity imagePickerActivity = this.activity;
        LifecycleOwnerKt.getLifecycleScope(imagePickerActivity).launchWhenStarted(new ShowAdCoroutine(imagePickerActivity, null));
    }
}
