package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IronSource LevelPlay SDK (not served). Loads and shows succeed at once and are
 * reported, on the main looper as the SDK does, to the listeners the app registered; a shown ad is
 * closed right away. Tests steer it through {@link #failLoads} (every load fails) and
 * {@link #withholdReward} (a rewarded video closes without reward), and read what was shown.
 */
public class IronSource {
    public static boolean failLoads;
    public static boolean withholdReward;
    public static final List<String> shownInterstitials = new ArrayList<>();
    public static final List<String> shownRewardedVideos = new ArrayList<>();
    public static final List<String> loadedBanners = new ArrayList<>();
    public static final Map<String, String> metaData = new HashMap<>();

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean initialized;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static String userId;

    /** Back to a fresh SDK: nothing registered, loaded or shown. */
    public static void reset() {
        failLoads = false;
        withholdReward = false;
        shownInterstitials.clear();
        shownRewardedVideos.clear();
        loadedBanners.clear();
        metaData.clear();
        interstitialListener = null;
        rewardedVideoListener = null;
        initialized = false;
        interstitialReady = false;
        rewardedVideoAvailable = false;
        userId = null;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    /**
     * The id is stored but read nowhere in this stub; the SDK uses it, for example in
     * rewarded-video server callbacks.
     */
    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Every device gets the same fixed id and the context is ignored, whereas the SDK returns the
     * device's advertising id.
     */
    public static String getAdvertiserId(Context context) {
        return "00000000-0000-0000-0000-000000000000";
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /** Completes on the main looper, then loads a rewarded video as the SDK does after init. */
    public static void init(Activity activity, String appKey, InitializationListener listener) {
        post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
            loadRewardedVideo();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * No request is made: readiness follows failLoads alone, and it is set even when no listener
     * is registered yet.
     */
    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = !failLoads;
            if (interstitialListener == null) return;
            if (failLoads) {
                interstitialListener.onAdLoadFailed(noFill());
            } else {
                interstitialListener.onAdReady(new AdInfo("interstitial"));
            }
        });
    }

    public static void showInterstitial() {
        showInterstitial("DefaultInterstitial");
    }

    /**
     * Any placement name is accepted, with none of the capping or pacing checks the SDK applies to
     * placements.
     */
    public static void showInterstitial(String placementName) {
        post(() -> {
            AdInfo info = new AdInfo("interstitial");
            if (!interstitialReady) {
                if (interstitialListener != null) {
                    interstitialListener.onAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"), info);
                }
                return;
            }
            interstitialReady = false;
            shownInterstitials.add(placementName);
            if (interstitialListener != null) {
                interstitialListener.onAdOpened(info);
                interstitialListener.onAdShowSucceeded(info);
                interstitialListener.onAdClosed(info);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void loadRewardedVideo() {
        post(() -> {
            rewardedVideoAvailable = !failLoads;
            if (rewardedVideoListener == null) return;
            if (failLoads) {
                rewardedVideoListener.onAdUnavailable();
            } else {
                rewardedVideoListener.onAdAvailable(new AdInfo("rewarded_video"));
            }
        });
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    /** The user watches to the end unless {@link #withholdReward}; then the next video loads. */
    public static void showRewardedVideo(String placementName) {
        post(() -> {
            AdInfo info = new AdInfo("rewarded_video");
            if (!rewardedVideoAvailable) {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"), info);
                }
                return;
            }
            rewardedVideoAvailable = false;
            shownRewardedVideos.add(placementName);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onAdOpened(info);
                if (!withholdReward) {
                    rewardedVideoListener.onAdRewarded(new Placement(placementName), info);
                }
                rewardedVideoListener.onAdClosed(info);
            }
            loadRewardedVideo();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        post(() -> {
            if (banner.destroyed || banner.getLevelPlayBannerListener() == null) return;
            if (failLoads) {
                banner.getLevelPlayBannerListener().onAdLoadFailed(noFill());
            } else {
                loadedBanners.add(placementName);
                banner.getLevelPlayBannerListener().onAdLoaded(new AdInfo("banner"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
        banner.removeAllViews();
    }

    /**
     * These are empty here, while the SDK uses these calls to follow the activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * Does nothing here; the SDK opens its integration test suite.
     */
    public static void launchTestSuite(Context context) {
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static IronSourceError noFill() {
        return new IronSourceError(509, "No ads to show");
    }
}
