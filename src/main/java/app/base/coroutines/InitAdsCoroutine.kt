package app.base.coroutines

import kotlinx.coroutines.CoroutineScope
import ads.IronSourceAdsManager

/**
 * Returns early once the ads manager reports it is initialized, so repeated calls never initialize
 * twice.
 */
suspend fun initAdsCoroutine(activity: BaseActivity) {
    if (IronSourceAdsManager.initialized) return
    IronSourceAdsManager.initialize(activity)
    IronSourceAdsManager.ensureInterstitialReady()
}

/** [initAdsCoroutine] as the block the activity launches in its lifecycle scope. */
@Suppress("FunctionName")
fun InitAdsCoroutine(activity: BaseActivity): suspend CoroutineScope.() -> Unit = { initAdsCoroutine(activity) }
