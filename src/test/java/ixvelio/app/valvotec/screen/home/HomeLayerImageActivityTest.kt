/*
 * Runs HomeLayerImageActivity on a RemovingImageData built from generated PNGs and follows what it
 * starts. png writes a solid-colour bitmap into the cache, and idle advances the main looper by
 * 500 ms so delayed work runs. The first test opens the mask editor and feeds an edited file back
 * as its result. The second picks a use case, builds LayerActivity from the intent that was
 * started and checks its first layers, then presses Back.
 */
package ixvelio.app.valvotec.screen.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import app.removebg2.RemovingImageData
import app.valvotec.layer.BackgroundExtra
import app.valvotec.layer.ImageLayerItem
import app.valvotec.layer.ObjectData
import ixvelio.app.valvotec.screen.layer.LayerActivity
import ixvelio.app.valvotec.screen.removebg.RemoveBackgroundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The use-case screen as the home opens it after a cut-out: it shows the cut-out, a use case opens
 * the layer editor with the use case's background and the cut-out as its first layer, Back closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeLayerImageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes into the app's cache under [name], so an equal name overwrites the earlier file.
     */
    private fun png(name: String, width: Int, height: Int, color: Int): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(app.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun editOpensTheMaskEditorAndItsSavedCutOutIsHandedOn() {
        val photo = png("photo.png", 160, 100, Color.WHITE)
        // The object box (40, 20)-(100, 60) is 60×40, the same size as object.png; the origin box
        // covers the whole 160×100 photo.
        val data = RemovingImageData(photo, photo, photo, png("object.png", 60, 40, Color.BLUE), "Person", Rect(0, 0, 160, 100), Rect(40, 20, 100, 60))
        val controller = Robolectric.buildActivity(HomeLayerImageActivity::class.java, Intent(app, HomeLayerImageActivity::class.java).putExtra("data", data)).setup()
        val screen = controller.get()

        screen.binding.btnEdit.performClick()
        // nextStartedActivityForResult removes the record it returns; its intent is what
        // receiveResult needs to route the answer back.
        val editor = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RemoveBackgroundActivity::class.java.name, editor.intent.component!!.className)
        // The editor gets the same data the screen was opened with, compared by equality.
        assertEquals(data, editor.intent.getParcelableExtra<RemovingImageData>("data"))

        val edited = png("edited.png", 60, 40, Color.RED)
        // The result carries only the edited file as its data Uri.
        shadowOf(screen).receiveResult(editor.intent, Activity.RESULT_OK, Intent().setData(edited))
        idle()
        // After the result, the view model's state holds the edited file as its objectUri.
        assertEquals(edited, (screen.viewModel.mutableState.value as RemovingImageData).objectUri)
    }

    @Test
    fun aUseCaseOpensTheLayerEditorWithTheCutOut() {
        val photo = png("photo.png", 160, 100, Color.WHITE)
        val cutOut = png("object.png", 60, 40, Color.BLUE)
        val data = RemovingImageData(photo, photo, photo, cutOut, "Person", Rect(0, 0, 160, 100), Rect(40, 20, 100, 60))
        val intent = Intent(app, HomeLayerImageActivity::class.java).putExtra("data", data)
        val screen = Robolectric.buildActivity(HomeLayerImageActivity::class.java, intent).setup().visible().get()
        idle()
        // A drawable appears only once the cut-out image has loaded during the idle.
        assertNotNull(screen.binding.objectImage.drawable)

        // res/raw/home_service.json: the "Creative" section's first use case is the ID photo on #2196F3.
        val list = screen.binding.itemList
        // findViewByPosition returns null for rows not laid out, so the list is scrolled to
        // position 4 first.
        list.scrollToPosition(4)
        idle()
        list.layoutManager!!.findViewByPosition(4)!!.performClick()
        idle()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LayerActivity::class.java.name, started.component!!.className)
        assertEquals("#2196F3", started.getParcelableExtra<BackgroundExtra>("background")!!.color)
        // The object handed on is the cut-out file passed as objectUri.
        assertEquals(cutOut, started.getParcelableExtra<ObjectData>("object")!!.uri)

        // The editor starts on that background with the cut-out as its one layer.
        val editor = Robolectric.buildActivity(LayerActivity::class.java, started).setup().visible().get()
        idle()
        assertEquals("#2196F3", editor.getLayerController().backgroundItem!!.color)
        assertEquals(cutOut, (editor.getLayerController().items.single() as ImageLayerItem).uri)

        // Back closes the screen; no activity needs to be started for that.
        screen.binding.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
