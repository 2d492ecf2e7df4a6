/*
 * Receives the ad SDK's interstitial events and passes them to the callbacks waiting in
 * IronSourceAdsManager. A ready or failed load goes to the load list, and a failed show or a close
 * goes to the show list. Opened, show-succeeded and clicked events are ignored. Each handler loops
 * over a copy of its list, so callbacks may change the list while it runs, and then clears the
 * original, including entries added during the loop.
 */
package listeners;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.ArrayList;

import ads.CloseCallback;
import ads.IronSourceAdsManager;
import ads.LoadCallback;
import timber.log.Timber;

/**
 * Bridges interstitial events to the callback lists kept in IronSourceAdsManager; each list is
 * cleared once its outcome is delivered.
 */
public final class InterstitialListener implements LevelPlayInterstitialListener {
   @Override
   public final void onAdReady(AdInfo info) {
      ArrayList<LoadCallback> callbacks = IronSourceAdsManager.INSTANCE.getInterstitialLoadCallbacks();
      for (LoadCallback callback : new ArrayList<>(callbacks)) {
         callback.onSuccess();
      }
      callbacks.clear();
   }

   @Override
   public final void onAdLoadFailed(IronSourceError error) {
      ArrayList<LoadCallback> callbacks = IronSourceAdsManager.INSTANCE.getInterstitialLoadCallbacks();
      for (LoadCallback callback : new ArrayList<>(callbacks)) {
         callback.onUnavailable();
      }
      callbacks.clear();
      // The Throwable is built from the error's code and message. A null error gives the text
      // "null - null" instead of throwing.
      Timber.e(new Throwable(String.valueOf(error != null ? error.getErrorCode() : null) + " - " + (error != null ? error.getErrorMessage() : null)));
   }

   @Override
   public final void onAdOpened(AdInfo info) {
   }

   @Override
   public final void onAdShowSucceeded(AdInfo info) {
   }

   @Override
   public final void onAdShowFailed(IronSourceError error, AdInfo info) {
      ArrayList<CloseCallback> callbacks = IronSourceAdsManager.INSTANCE.getInterstitialShowCallbacks();
      for (CloseCallback callback : new ArrayList<>(callbacks)) {
         callback.onShowFailed();
      }
      callbacks.clear();
      Timber.e(new Throwable(String.valueOf(error != null ? error.getErrorCode() : null) + " - " + (error != null ? error.getErrorMessage() : null)));
   }

   @Override
   public final void onAdClicked(AdInfo info) {
   }

   @Override
   public final void onAdClosed(AdInfo info) {
      ArrayList<CloseCallback> callbacks = IronSourceAdsManager.INSTANCE.getInterstitialShowCallbacks();
      for (CloseCallback callback : new ArrayList<>(callbacks)) {
         callback.onAdClosed();
      }
      callbacks.clear();
   }
}
