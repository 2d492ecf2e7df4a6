/*
 * Opens SettingActivity and clicks three rows in turn, reading each started intent from the shadow
 * activity. Share must start a chooser wrapping a text share and set submitted_sharing in the
 * snap_edit preferences. Feedback must start a mailto SENDTO. The premium banner must open
 * PremiumPlanActivity with source setting_premium_banner, the same source PremiumPlanActivityTest
 * opens it with.
 */
package ixvelio.app.valvotec.screen.setting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings rows: share, feedback and the premium banner. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun shareFeedbackAndPremiumRows() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        activity.binding.share.performClick()
        // nextStartedActivity removes the intent it returns, so each later call reads the next
        // row's intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=ixvelio.app.valvotec", share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_sharing", false))

        // Robolectric's package manager starts with no activity for mailto SENDTO, so one with the
        // default category is registered before the click, covering any lookup the row makes.
        val mailApp = ComponentName("example.mail", "example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        activity.binding.feedback.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)

        activity.binding.premiumBanner.performClick()
        val premium = shadowOf(activity).nextStartedActivity
        // The class is compared by name, so this file needs no reference to the premium screen's
        // class.
        assertEquals("ixvelio.app.valvotec.screen.premium.PremiumPlanActivity", premium.component!!.className)
        assertEquals("setting_premium_banner", premium.getStringExtra("source"))
    }
}
