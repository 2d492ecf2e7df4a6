/*
 * Shows an IronSource interstitial after a short delay, suspending the calling coroutine
 * meanwhile.
 */
@file:JvmName("ShowAdsCoroutine")

package app.removebg

import ads.IronSourceAdsManager
import kotlinx.coroutines.delay

suspend fun showAdsCoroutine() {
    // Waits 500 ms before the interstitial.
    delay(500L)
    IronSourceAdsManager.showInterAds(
        "INT_Removing_BG",
        true
    )
}
