/*
 * Runs the splash startup sequence and reports it through two state flows: isLoading and
 * destination. loadData starts two coroutines. The first fetches remote config, starts the ads
 * SDK, then loads and shows the opening interstitial, and only then clears isLoading and sets the
 * destination. The second records session counters at the same time.
 */
package app.splash

import ads.IronSourceAdsManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.background.BitmapFiles
import app.background.RemoteConfigRepository
import app.base.coroutines.BaseViewModel
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import network.MethodCall
import ixvelio.app.valvotec.repository.SubscriptionRepository
import timber.log.Timber

class SplashViewModel(
    context: Context,
    call: MethodCall,
    bitmapHandler: BitmapFiles,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    enum class Destination {
        MAIN,
        PREMIUM
    }

    val isLoading = MutableStateFlow(true)
    val destination = MutableStateFlow<Destination?>(null)

    fun loadData(activity: Activity) {
        viewModelScope.launch {
            isLoading.value = true
            // The fetch result is discarded; the timeout only caps the wait, and the later steps
            // read whatever config is available by then.
            val timeMillis: Long = 5000
            // 1. Fetch RemoteConfig timeout 5s
            withTimeoutOrNull(timeMillis) {
                RemoteConfigRepository.fetch()
            }
            // 2. InitSDK: Chỉ chạy nếu cờ ad bật
            initAds(activity)
            // 3. Hiện open ads
            loadAndShowOpenAds()
            isLoading.value = false
            destination.value = Destination.MAIN
        }
        // Session recording runs in its own coroutine, so it neither delays navigation nor waits
        // for the ad steps.
        viewModelScope.launch {
            RecordSessionTask().run()
        }
    }

    private suspend fun initAds(activity: Activity) {
        if (!RemoteConfigRepository.isAdmobEnabled()) return
        val timeMillis: Long = 30000
        withTimeoutOrNull(timeMillis) {
            IronSourceAdsManager.initialize(activity)
        } ?: run {
            val t: Throwable = Throwable("Cannot init ads sdk")
            Timber.e(t)
        }
    }

    private suspend fun loadAndShowOpenAds() {
        if (!RemoteConfigRepository.isAdmobEnabled()) return
        val subscriptionConfig = RemoteConfigRepository.getSubscriptionConfig()
        // When the premium popup is due, the interstitial is only preloaded in the background, and
        // the splash waits a fixed 2000 ms without showing it.
        if (subscriptionConfig?.shouldShowPremiumPopup == true) {
            viewModelScope.launch {
                IronSourceAdsManager.ensureInterstitialReady()
            }
            delay(2000)
            return
        }
        val startLoadTime = System.currentTimeMillis()
        withTimeoutOrNull(30000) {
            IronSourceAdsManager.ensureInterstitialReady()
        }
        // A stalled load that hits the timeout yields a load time of about 30000 ms.
        val loadTime: Long = System.currentTimeMillis() - startLoadTime
        val bundle: Bundle = bundleOf("load_time" to loadTime)
        Firebase.analytics.logEvent("OPEN_ADS_LOAD_TIME", bundle)
        // Called even if the readiness wait timed out.
        IronSourceAdsManager.showInterAds("INT_Open_App", false)
    }
}

/** SubscriptionConfig's popup check in the property form the splash reads it by. */
private val ixvelio.app.valvotec.data.SubscriptionConfig.shouldShowPremiumPopup: Boolean get() = getShouldShowPremiumPopup()
