/*
 * Routes LevelPlay rewarded-video events to callbacks registered with IronSourceAdsManager.
 * Availability changes go to the load callbacks from getRewardedLoadCallbacks(); each is notified
 * and then the list is cleared, so every registration hears one availability result. Show-time
 * events go to the static rewardedCallbacks list. A reward notifies without clearing, while
 * closing or failing to show notifies and then clears.
 */
package ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.ArrayList;

import timber.log.Timber;

public final class RewardedVideoListener implements LevelPlayRewardedVideoListener {
   @Override
   public final void onAdAvailable(AdInfo info) {
      for (AvailabilityCallback callback : IronSourceAdsManager.INSTANCE.getRewardedLoadCallbacks()) {
         callback.onSuccess();
      }

      IronSourceAdsManager.INSTANCE.getRewardedLoadCallbacks().clear();
   }

   @Override
   public final void onAdClicked(Placement placement, AdInfo info) {
   }

   @Override
   public final void onAdClosed(AdInfo info) {
      // Iterating a copy lets a listener add or remove registrations during its callback without
      // affecting this loop. The clear afterwards acts on the live list.
      for (RewardListener listener : new ArrayList<>(IronSourceAdsManager.rewardedCallbacks)) {
         listener.onAdClosed();
      }

      IronSourceAdsManager.rewardedCallbacks.clear();
   }

   @Override
   public final void onAdOpened(AdInfo info) {
   }

   @Override
   public final void onAdRewarded(Placement placement, AdInfo info) {
      // Listeners stay registered until the ad is closed or fails to show.
      for (RewardListener listener : new ArrayList<>(IronSourceAdsManager.rewardedCallbacks)) {
         listener.onRewarded();
      }
   }

   @Override
   public final void onAdShowFailed(IronSourceError error, AdInfo info) {
      for (RewardListener listener : new ArrayList<>(IronSourceAdsManager.rewardedCallbacks)) {
         listener.onShowFailed();
      }

      IronSourceAdsManager.rewardedCallbacks.clear();
      // The error is logged only after the listeners have run, and a null error is logged as "null
      // - null".
      Throwable throwable = new Throwable(String.valueOf(error != null ? error.getErrorCode() : null) + " - " + (error != null ? error.getErrorMessage() : null));
      Timber.e(throwable);
   }

   @Override
   public final void onAdUnavailable() {
      for (AvailabilityCallback callback : IronSourceAdsManager.INSTANCE.getRewardedLoadCallbacks()) {
         callback.onUnavailable();
      }

      IronSourceAdsManager.INSTANCE.getRewardedLoadCallbacks().clear();
   }
}
