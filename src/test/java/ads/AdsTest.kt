/*
 * Exercises the ad manager under Robolectric with the remote-config defaults set in code, covering
 * the go-home interstitial's free-save grace period and both outcomes of a rewarded video. Each
 * test starts Koin, resets IronSource and the manager, and initializes the manager on a real
 * activity. onMain runs suspend calls on the main dispatcher by idling the paused main looper
 * until they finish.
 */
package ads

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.base.coroutines.goHomeInterstitialCoroutine
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ads through IronSourceAdsManager and the IronSource stand-in, with the remote-config defaults
 * (ads on for 1.0.5; INT_GoHome free until the first saved image, RV_Save_RemoveBG always shown).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKoin { androidContext(app) }
        // The app's defaults (res/xml/remote_config_defaults.xml) for the keys the ad rules read.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "VERSION_ENABLE_ADMOB" to "1.0.5",
            "ADS_GRACE_PERIOD" to "{\"INT_GoHome\":{\"number_save_free_ads\":1},\"RV_Save_RemoveBG\":{\"number_save_free_ads\":0}}"
        ))
        // Both resets come before initialize, so nothing from an earlier test carries into it.
        IronSource.reset()
        IronSourceAdsManager.initialized = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        onMain { IronSourceAdsManager.initialize(activity) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T> onMain(block: suspend () -> T): T {
        // The main looper runs only when idled, so the loop idles it and sleeps 2 ms until the
        // deferred is done; a block that never completes hangs the test.
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        return result.getCompleted()
    }

    @Test
    fun goHomeInterstitialWaitsForTheGracePeriod() {
        // An ad is ready, yet with zero saves against one free save the first go-home shows
        // nothing.
        assertTrue(onMain { IronSourceAdsManager.ensureInterstitialReady() })
        onMain { goHomeInterstitialCoroutine() }
        assertEquals(emptyList<String>(), IronSource.shownInterstitials)

        // commit writes at once, and one saved image meets the single free save, so the next
        // go-home shows INT_GoHome.
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_IMAGE_COUNT", 1).commit()
        onMain { goHomeInterstitialCoroutine() }
        assertEquals(listOf("INT_GoHome"), IronSource.shownInterstitials)
    }

    @Test
    fun aCompletedRewardedVideoLetsTheSaveGoOn() {
        // This placement has zero free saves, so the video shows immediately and a granted reward
        // returns true.
        assertTrue(onMain { IronSourceAdsManager.showRewardedAd("RV_Save_RemoveBG") })
        assertEquals(listOf("RV_Save_RemoveBG"), IronSource.shownRewardedVideos)
    }

    @Test
    fun aWithheldRewardStopsTheSave() {
        // The video finishes without granting a reward, and showRewardedAd must then return false.
        IronSource.withholdReward = true
        assertFalse(onMain { IronSourceAdsManager.showRewardedAd("RV_Save_RemoveBG") })
    }
}
