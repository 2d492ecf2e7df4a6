/*
 * Adapts the LevelPlay banner listener to an AdLoadCallback. A successful load calls onAdLoaded. A
 * failed load calls onLoadFailed and then logs the error through Timber. Clicks, leaving the app,
 * and screen presentation or dismissal are ignored.
 */
package ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import timber.log.Timber;

public final class BannerListener implements LevelPlayBannerListener {
   public final AdLoadCallback listener;

   public BannerListener(AdLoadCallback listener) {
      this.listener = listener;
   }

   @Override
   public final void onAdClicked(AdInfo info) {
   }

   @Override
   public final void onAdLeftApplication(AdInfo info) {
   }

   @Override
   public final void onAdLoadFailed(IronSourceError error) {
      this.listener.onLoadFailed();
      // A null error yields the text "null - null". Otherwise the text is the code and the
      // message, so code 42 with message "x" gives "42 - x".
      Throwable throwable = new Throwable(String.valueOf(error != null ? error.getErrorCode() : null) + " - " + (error != null ? error.getErrorMessage() : null));
      Timber.e(throwable);
   }

   @Override
   public final void onAdLoaded(AdInfo info) {
      this.listener.onAdLoaded();
   }

   @Override
   public final void onAdScreenDismissed(AdInfo info) {
   }

   @Override
   public final void onAdScreenPresented(AdInfo info) {
   }
}
