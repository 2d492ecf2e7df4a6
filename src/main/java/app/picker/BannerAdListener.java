package app.picker;

import androidx.lifecycle.w_2;

import ads.AdLoadCallback;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

/**
 * Shows or hides the banner ad view depending on whether the ad loaded.
 */
public final class BannerAdListener implements AdLoadCallback {
    public final ImagePickerActivity activity;

    public BannerAdListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onAdLoadFailed() {
        ImagePickerActivity imagePickerActivity = this.activity;
        // Launched in the activity's lifecycle scope so the view change is cancelled if the
        // activity is destroyed.
        w_2.k(imagePickerActivity).g(new HideAdCoroutine(imagePickerActivity, null));
    }

    @Override
    public final void onAdLoaded() {
        ImagePickerActivity imagePickerActivity = this.activity;
        w_2.k(imagePickerActivity).g(new ShowAdCoroutine(imagePickerActivity, null));
    }
}
