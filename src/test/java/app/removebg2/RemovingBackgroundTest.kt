/*
 * Runs RemovingBackgroundActivity on a generated photo with its MethodCall pointed at [server],
 * and checks how the screen finishes. open overrides MethodCall in Koin before the activity is
 * built. photo writes a 160×100 PNG into the cache, and runUntil pumps the main looper while
 * background work completes. One test reads back the files and boxes in the returned
 * RemovingImageData. The other makes the server fail and expects an error dialog instead of a
 * result.
 */
package app.removebg2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.background.BitmapFiles
import app.clicklisteners.CommonDialogFragment
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import network.MethodCall
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import standin.ServerStandIn
import standin.StandInRedirect
import java.io.File

/** Cut out: the picked photo goes to api/rmbg/v1 and comes back as image, mask and object files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemovingBackgroundTest {
    /**
     * A new server for each test instance, closed in stop.
     */
    private val server = ServerStandIn.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    /** Opens the cut-out screen on [photo] as the home does, with the app's client sent to the stand-in. */
    private fun open(photo: Uri): RemovingBackgroundActivity {
        // Keeps the app's Retrofit settings but replaces its client with a plain OkHttpClient
        // wrapped to reach [server].
        val retrofit = KoinJavaComponent.get<Retrofit>(Retrofit::class.java)
        val call = retrofit.newBuilder().client(StandInRedirect.wrap(OkHttpClient(), server)).build().create(MethodCall::class.java)
        // Loaded before the activity is built, so lookups made during its setup find this
        // MethodCall.
        loadKoinModules(module { single<MethodCall> { call } })
        val intent = Intent(app, RemovingBackgroundActivity::class.java).setData(photo)
        return Robolectric.buildActivity(RemovingBackgroundActivity::class.java, intent).setup().get()
    }

    /**
     * At most 300 rounds of idle plus a 20 ms sleep, about 6 s of sleeping. It returns quietly on
     * timeout, so the next assertion is what fails.
     */
    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A white photo with a red block at (40, 20)-(100, 60). */
    private fun photo(): Uri {
        // These sizes set the expected boxes: the whole photo is 160 wide and the block is 100 −
        // 40 = 60 wide.
        val bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 40 until 100) for (y in 20 until 60) bitmap.setPixel(x, y, Color.RED)
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun subjectPixelsAreKeptAndBackgroundDropped() {
        val activity = open(photo())
        runUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")

        assertNotNull(data)
        val mask = BitmapFiles.decodeBitmap(data!!.maskUri.path)
        // (70, 40) lies inside the red block and (5, 5) in the white border, so the mask must be
        // opaque at the first and clear at the second.
        assertEquals(255, Color.alpha(mask.getPixel(70, 40)))
        assertEquals(0, Color.alpha(mask.getPixel(5, 5)))
        val cutout = BitmapFiles.decodeBitmap(data.rmbgUri.path)
        assertEquals(0, Color.alpha(cutout.getPixel(5, 5)))
        // The cut-out keeps the subject's colour: red stays above 200 inside the block.
        assertTrue(Color.red(cutout.getPixel(70, 40)) > 200)
        assertTrue(File(data.objectUri.path!!).isFile)
        // 160 is the photo's width; 60 is the block from x 40 to 100.
        assertEquals(160, data.originBox.width())
        assertEquals(60, data.objectBox.width())
    }

    @Test
    fun aServerErrorShowsTheErrorPopup() {
        // Set before open, so the screen's very first request gets the 500.
        server.failWith(500)
        val activity = open(photo())
        runUntil { activity.supportFragmentManager.fragments.isNotEmpty() }

        // single also fails if more than one fragment was added.
        assertTrue(activity.supportFragmentManager.fragments.single() is CommonDialogFragment)
        // On error the screen stays open rather than finishing with a result.
        assertFalse(activity.isFinishing)
    }
}
