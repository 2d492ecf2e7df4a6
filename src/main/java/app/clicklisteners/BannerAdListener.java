/*
 * Relays banner ad results to the saved-popup dialog: a failed load hides its ad view and a loaded
 * ad shows it, each run in the dialog's lifecycle scope once it is at least started.
 */
package app.clicklisteners;

import ads.AdLoadCallback;

public final class BannerAdListener implements AdLoadCallback {

    public final SavedPopupDialog fragment;

    public BannerAdListener(SavedPopupDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed() {
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new HideAdViewAction(fragment, null));
    }

    @Override
    public void onAdLoaded() {
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new ShowAdViewAction(
         fragment,
        null));
    }
}
