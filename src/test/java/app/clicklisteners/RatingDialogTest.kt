/*
 * Shows RatingDialogFragment on a plain activity, taps a star or none, taps the rate button, and
 * reads back the activity the dialog started. Five stars must open the store listing and set
 * submitted_rating in the snap_edit preferences. Three stars must open a mail intent whose subject
 * carries the app version. No star must start nothing and leave the flag unset.
 */
package app.clicklisteners

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rating dialog: five stars go to the store page, fewer to the support e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingDialogTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, read only when an assertion needs it, after the dialog has written.
     */
    private val prefs get() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        startKoin { androidContext(app) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun rate(star: Int?): Intent? {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Registers a handler for the mailto intent so a query for a mail app finds one.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        )
        val dialog = RatingDialogFragment()
        dialog.show(activity.supportFragmentManager, "rating")
        // Fragment transactions run asynchronously, so idling lets the dialog create its views
        // before binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        val stars = listOf(dialog.binding.btnStar1, dialog.binding.btnStar2, dialog.binding.btnStar3, dialog.binding.btnStar4, dialog.binding.btnStar5)
        // Stars count from 1: rate(3) clicks btnStar3 at index 2, and null clicks none.
        if (star != null) stars[star - 1].performClick()
        dialog.binding.btnRate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the dialog started no activity.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun fiveStarsOpenTheStorePageAndMarkTheRating() {
        val intent = rate(5)
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("market://details?id=ixvelio.app.valvotec", intent?.data.toString())
        assertTrue(prefs.getBoolean("submitted_rating", false))
    }

    @Test
    fun threeStarsOpenTheSupportEmail() {
        val intent = rate(3)
        assertEquals(Intent.ACTION_SENDTO, intent?.action)
        assertEquals("mailto:", intent?.data.toString())
        assertTrue(intent?.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("1.0.5"))
    }

    @Test
    fun withoutAStarNothingOpensAndNothingIsMarked() {
        assertEquals(null, rate(null))
        // Uses contains rather than getBoolean, so even a stored false would fail the test.
        assertFalse(prefs.contains("submitted_rating"))
    }
}
