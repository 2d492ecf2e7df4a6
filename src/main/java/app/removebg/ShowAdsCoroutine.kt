package app.removebg

import ads.IronSourceAdsManager
import androidx.activity.o

suspend fun showAdsCoroutine() {
    // o.f, named as it stands, runs before the interstitial with the argument 500L.
    o.f(500L)
    IronSourceAdsManager.showInterAds(
        "INT_Removing_BG",
        true
    )
}
