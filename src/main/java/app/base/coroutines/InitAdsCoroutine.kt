/*
 * Skips setup when the ad manager reports itself initialized; otherwise initializes it with the
 * activity and then makes sure an interstitial is ready.
 */
package app.base.coroutines

import ads.IronSourceAdsManager

suspend fun initAdsCoroutine(activity: BaseActivity) {
    if (IronSourceAdsManager.initialized) return
    IronSourceAdsManager.initialize(activity)
    IronSourceAdsManager.ensureInterstitialReady()
}
