/*
 * Asks IronSourceAdsManager to show the INT_GoHome interstitial, passing false.
 */
package app.base.coroutines

import ads.IronSourceAdsManager

suspend fun goHomeInterstitialCoroutine() {
    IronSourceAdsManager.showInterAds("INT_GoHome", false)
}
