/*
 * Wraps the IronSource mediation SDK in suspending calls. Load and show requests add a callback
 * object to one of the shared lists, start the SDK action, and suspend until that callback resumes
 * them. canShowAds applies per-id grace rules from remote config before any banner, interstitial
 * show or rewarded request. The interstitialReady flow lets showInterAds wait for a load that
 * ensureInterstitialReady started. The interstitial and rewarded SDK listeners are installed only
 * by initialize.
 */
package ads

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.sdk.InitializationListener
import app.background.RemoteConfigRepository
import helpers.NavigationHelper
import listeners.InterstitialListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.ads.AdConfig

/**
 * Process-wide singleton, so the callback lists and flags are shared by every caller.
 */
object IronSourceAdsManager {
    var initialized = false
    /**
     * Callback lists are only appended to here; each entry resumes the coroutine that registered
     * it.
     */
    val interstitialLoadCallbacks = arrayListOf<LoadCallback>()
    val interstitialShowCallbacks = arrayListOf<CloseCallback>()
    @JvmField
    val rewardedCallbacks = arrayListOf<RewardListener>()
    val bannerCallbacks = arrayListOf<AdLoadCallback>()
    val rewardedLoadCallbacks = arrayListOf<AvailabilityCallback>()

    /**
     * Loaded on first access and kept for the process lifetime, so later remote config changes are
     * not seen here.
     */
    val adConfigs by lazy {
        RemoteConfigRepository.getGracePeriodMap()
    }

    // true while an interstitial load started here is still pending
    val interstitialReady = MutableStateFlow(false)

    /**
     * Returns at once if a previous init has completed; otherwise it suspends until the SDK
     * reports completion.
     */
    suspend fun initialize(activity: Activity) {
        if (initialized) return
        // The metadata and listeners are set before IronSource.init so they are in place when the
        // SDK starts.
        suspendCancellableCoroutine { cont ->
            IronSource.setMetaData("do_not_sell", "true")
            IronSource.setMetaData("is_child_directed", "false")
            IronSource.setMetaData("AdMob_TFCD", "false")
            IronSource.setMetaData("AdMob_TFUA", "false")
            // MaxContentRating tag is for AdMob adapter
            IronSource.setMetaData(
                "AdMob_MaxContentRating",
                "MAX_AD_CONTENT_RATING_G"
            )
            // AgeRestrictedUser tag is for AppLovin adapter
            IronSource.setMetaData("AppLovin_AgeRestrictedUser", "false")
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE")
            IronSource.setMetaData("META_Mixed_Audience", "true")
            IronSource.setLevelPlayInterstitialListener(InterstitialListener())
            IronSource.setLevelPlayRewardedVideoListener(RewardedVideoListener())
            IronSource.setUserId((IronSource.getAdvertiserId(activity)))
            IronSource.init(
                activity,
                activity.getString(R.string.ironsource_app_key),
                object : InitializationListener {
                    // The only path that resumes the coroutine; initialized is set first so later
                    // calls skip the whole block.
                    override fun onInitializationComplete() {
                        initialized = true
                        cont.resume(Unit)
                    }
                })
        }
    }

    /**
     * Returns true without loading when ads are disabled or an interstitial is already loaded;
     * otherwise it waits for the load result.
     */
    suspend fun ensureInterstitialReady(): Boolean {
        if (!RemoteConfigRepository.isAdmobEnabled) {
            return true
        }
        if (IronSource.isInterstitialReady()) {
            return true
        }
        return suspendCancellableCoroutine { cont ->
            interstitialReady.update { true }
            // Each outcome resumes the caller and then clears interstitialReady, which releases
            // any showInterAds call waiting on the flow.
            interstitialLoadCallbacks.add(object : LoadCallback {
                override fun onUnavailable() {
                    cont.resume(false)
                    interstitialReady.update { false }
                }

                override fun onSuccess() {
                    cont.resume(true)
                    interstitialReady.update { false }
                }
            })
            IronSource.loadInterstitial()
        }
    }

    /**
     * Returns null without creating a layout when canShowAds refuses the id; the load result
     * reaches the caller through BannerListener.
     */
    fun createBanner(activity: Activity, id: String, callback: AdLoadCallback): IronSourceBannerLayout? {
        if (!canShowAds(id)) {
            return null
        }
        val banner = IronSource.createBanner(activity, ISBannerSize.BANNER).apply {
            this.levelPlayBannerListener = BannerListener(callback)
            IronSource.loadBanner(this, id)
        }
        return banner
    }

    /**
     * Rules are checked in a fixed order and the first configured one decides. An id with no
     * config entry is always allowed.
     */
    fun canShowAds(id: String): Boolean {
        if (!RemoteConfigRepository.isAdmobEnabled) return false
        val adConfig = adConfigs[id] ?: return true
        val count = NavigationHelper.getLong(NavigationHelper.appContext(), "SESSION_COUNTER")

        // With numberSessionFreeAds = 3, a SESSION_COUNTER of 3 blocks ads and a counter of 4
        // allows them.
        if ((adConfig.numberSessionFreeAds ?: 0L) > 0) {
            return count > (adConfig.numberSessionFreeAds ?: 0L)
        }

        // The time rule applies only while the first_launch flag is true. For example, with
        // freeAdsTimeMs = 60000, an app opened 30000 ms ago is still ad-free.
        if (((adConfig.freeAdsTimeMs ?: 0L) > 0)
            && NavigationHelper.getBoolean("first_launch", true, NavigationHelper.appContext())
        ) {
            val curentTime = System.currentTimeMillis()
            val openTime = NavigationHelper.getLong(NavigationHelper.appContext(), "OPENED_APP_TIME")
            return curentTime - openTime > (adConfig.freeAdsTimeMs ?: 0L)
        }

        if ((adConfig.numberSaveFreeAds ?: 0L) > 0) {
            val curentImageCount = NavigationHelper.appContext()
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getInt("SAVED_IMAGE_COUNT", 0)
            // With numberSaveFreeAds = 5, ads start once SAVED_IMAGE_COUNT reaches 5.
            return curentImageCount >= (adConfig.numberSaveFreeAds ?: 0L)
        }
        return true

    }

    /**
     * Returns false only when the SDK reports a failed show. Skipped ads and ads that are not
     * ready both return true, so callers can continue either way.
     */
    suspend fun showInterAds(id: String, waitToDisplayIfNotReady: Boolean): Boolean {
        if (!canShowAds(id)) {
            return true
        }
        if (waitToDisplayIfNotReady && !IronSource.isInterstitialReady()) {
            // wait until no interstitial load is pending
            withTimeoutOrNull(10_000) {
                // Gives up after 10 s and falls through to the readiness check below.
                interstitialReady.filter { !it }.first()
            }
        }
        // When nothing is loaded, a load starts for next time and the caller is not blocked.
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
            return true
        }
        return suspendCancellableCoroutine { cont ->
            interstitialShowCallbacks.add(object : CloseCallback {
                override fun onShowFailed() {
                    cont.resume(false)
                }

                override fun onAdClosed() {
                    cont.resume(true)
                }
            })
            IronSource.showInterstitial(id)
        }
    }

    /**
     * Returns true when ads are blocked or no video is loaded, so callers treat a missing ad like
     * a granted reward.
     */
    suspend fun showRewardedAd(id: String): Boolean {
        if (!canShowAds(id)) {
            return true
        }
        if (IronSource.isRewardedVideoAvailable()) {
            return suspendCancellableCoroutine { cont ->
                var rewarded = false
                rewardedCallbacks.add(object : RewardListener {
                    override fun onShowFailed() {
                        cont.resume(false)
                    }

                    override fun onRewarded() {
                        rewarded = true
                    }

                    // The result is decided only on close. Closing before onRewarded fires yields
                    // false.
                    override fun onAdClosed() {
                        cont.resume(rewarded)
                    }
                })
                IronSource.showRewardedVideo(id)
            }
        }
        // Starts a load so a video may be available on the next request.
        IronSource.loadRewardedVideo()
        return true
    }
}

/** The config's admob check in the property form the ad calls read it by. */
private val RemoteConfigRepository.isAdmobEnabled: Boolean get() = isAdmobEnabled()
