/*
 * Drives LayerActivity from start to end. editorWithTwoLayers points MethodCall at [server] and
 * opens the editor on a red-block photo over a white background. It runs each cut-out screen the
 * editor starts through cutOut, then inserts a blue-block photo through the picker, which leaves
 * items ordered top first as [blue, red]. Touches are made as MotionEvents dispatched to views,
 * and idle or runUntil advance the main looper between steps. The first test walks selection,
 * drag, undo and redo, save, send-to-back, delete and background colour in one sequence, each step
 * relying on the state the last one left. The second drags a row of the layer list.
 */
package ixvelio.app.valvotec.screen.layer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.valvotec.layer.BackgroundExtra
import app.valvotec.layer.ImageLayerItem
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import network.MethodCall
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * The layer editor opened on a photo: the photo and one inserted from the layer list are cut out by
 * the real cut-out screen (against the server stand-in); a tap selects the top layer, a drag moves
 * it, undo puts it back, and the saved PNG shows the top layer where the two overlap; the frame's
 * "more" popup sends it to the back and its "x" deletes it; the background menu's colour replaces the
 * backdrop.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerActivityTest {
    /**
     * A new server for each test instance, closed in stop.
     */
    private val server = ServerStandIn.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    /** A white photo with a [color] block at (40, 20)-(100, 60). */
    private fun photo(name: String, color: Int): Uri {
        val bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 40 until 100) for (y in 20 until 60) bitmap.setPixel(x, y, color)
        val file = File(app.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Advances the looper clock by [ms], 500 by default, running everything due in that span.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * At most 500 rounds of idle plus a 20 ms sleep, about 10 s of sleeping; it returns quietly on
     * timeout, so the following assertion fails instead.
     */
    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the cut-out screen the editor started and hands its result back to the editor. */
    private fun cutOut(editor: LayerActivity) {
        // Expects the editor's most recent start-for-result to be the cut-out screen; reading it
        // also removes it.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(RemovingBackgroundActivity::class.java.name, started.intent.component!!.className)
        val cutout = Robolectric.buildActivity(RemovingBackgroundActivity::class.java, started.intent).setup().get()
        runUntil { cutout.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cutout).resultCode)
        // The cut-out's own result intent goes back to the editor, so the editor gets the real
        // files and boxes.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cutout).resultIntent)
        idle()
    }

    /**
     * All events of one gesture share [down] as their down time, so the view treats them as one
     * sequence; the event time is always the current uptime.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float, down: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    /** The editor on a red photo with a blue one inserted on top from the layer list, both cut out. */
    private fun editorWithTwoLayers(): LayerActivity {
        val retrofit = KoinJavaComponent.get<Retrofit>(Retrofit::class.java)
        // The cut-out screens run for real inside cutOut, so their requests must reach [server].
        val call = retrofit.newBuilder().client(StandInRedirect.wrap(OkHttpClient(), server)).build().create(MethodCall::class.java)
        loadKoinModules(module { single<MethodCall> { call } })
        val intent = Intent(app, LayerActivity::class.java)
            .setData(photo("red.png", Color.RED))
            .putExtra("background", BackgroundExtra("#ffffff"))
        val editor = Robolectric.buildActivity(LayerActivity::class.java, intent).setup().visible().get()
        idle()
        cutOut(editor)
        // Right after the first cut-out, the photo is the only layer.
        val red = editor.getLayerController().items.single() as ImageLayerItem

        // The layer list's insert button: the picker, then the cut-out, then a new layer on top.
        editor.getBinding().menuMain.binding.btnInsert.performClick()
        idle()
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        // No picker screen runs: its result is faked with the blue photo's Uri.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo("blue.png", Color.BLUE)))
        idle()
        cutOut(editor)
        // The new layer goes in at index 0, the top of the list.
        val blue = editor.getLayerController().items.first() as ImageLayerItem
        assertEquals(listOf(blue, red), editor.getLayerController().items)
        return editor
    }

    @Test
    fun insertSelectMoveUndoAndSaveFollowTheLayerList() {
        val editor = editorWithTwoLayers()
        val binding = editor.getBinding()
        // Destructured in list order, top layer first.
        val (blue, red) = editor.getLayerController().items
        val container = binding.layerPreview.layersLayout
        // The last child of the layers container is drawn on top, so the top item's view must be
        // last.
        assertEquals(blue.viewId, container.getChildAt(container.childCount - 1).id)

        // A tap on the overlap selects the top layer and opens the image menu.
        val touchView = binding.layerPreview.findViewById<View>(ixvelio.app.valvotec.R.id.touch_view)
        // The tap at the touch view's centre relies on that point lying where the two cut-outs
        // overlap.
        val cx = touchView.width / 2f
        val cy = touchView.height / 2f
        var down = SystemClock.uptimeMillis()
        touch(touchView, MotionEvent.ACTION_DOWN, cx, cy, down)
        touch(touchView, MotionEvent.ACTION_UP, cx, cy, down)
        idle()
        val blueView = container.findViewById<View>(blue.viewId)
        assertTrue(blueView.isSelected)
        assertTrue(binding.menuImage.isShown)

        // A drag moves it; undo puts it back, redo moves it again.
        val placed = blueView.translationX
        down = SystemClock.uptimeMillis()
        touch(touchView, MotionEvent.ACTION_DOWN, cx, cy, down)
        // Two moves, to −20 px and then −60 px from the down point, so the layer should end 60 px
        // left: placed − 60.
        touch(touchView, MotionEvent.ACTION_MOVE, cx - 20f, cy, down)
        touch(touchView, MotionEvent.ACTION_MOVE, cx - 60f, cy, down)
        touch(touchView, MotionEvent.ACTION_UP, cx - 60f, cy, down)
        idle()
        val moved = blueView.translationX
        assertEquals(placed - 60f, moved, 0.01f)
        assertTrue(binding.undo.isEnabled)
        binding.undo.performClick()
        idle()
        assertEquals(placed, blueView.translationX, 0.01f)
        binding.redo.performClick()
        idle()
        assertEquals(moved, blueView.translationX, 0.01f)
        // This last undo puts blue back at placed before the save, so the saved overlap is checked
        // at the original spot.
        binding.undo.performClick()
        idle()

        // The saved picture has the top (blue) layer where the two overlap.
        val out = ByteArrayOutputStream()
        // The media insert gets id 1, which makes its output stream the one registered for
        // .../media/1, so the saved PNG lands in out.
        shadowOf(editor.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(editor.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), out)
        binding.save.performClick()
        // Saving runs off the main thread; the test waits until saveImageResult is set.
        runUntil { editor.viewModel.saveState.value.saveImageResult != null }
        val saved = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        // The centre pixel must come from the top layer: strong blue, almost no red.
        val overlap = saved.getPixel(saved.width / 2, saved.height / 2)
        assertTrue(Color.blue(overlap) > 200 && Color.red(overlap) < 50)

        // The frame's "more" popup sends the selected top layer to the back, then its "x" deletes it.
        binding.layerPreview.findViewById<View>(ixvelio.app.valvotec.R.id.menu_more).performClick()
        idle()
        val popup = shadowOf(app).latestPopupWindow
        // tv_bring_back sends the selected layer to the back, which reorders both the item list
        // and the container's children.
        popup.contentView.findViewById<View>(ixvelio.app.valvotec.R.id.tv_bring_back).performClick()
        idle()
        assertTrue(!popup.isShowing)
        assertEquals(listOf(red, blue), editor.getLayerController().items)
        assertEquals(red.viewId, container.getChildAt(container.childCount - 1).id)
        // Blue is still the selected layer, now at the back, so the frame's delete removes it.
        binding.layerPreview.findViewById<View>(ixvelio.app.valvotec.R.id.menu_delete).performClick()
        idle()
        assertEquals(listOf(red), editor.getLayerController().items)
        assertEquals(null, container.findViewById<View>(blue.viewId))
        // Undo restores blue in its place at the back, not on top.
        binding.undo.performClick()
        idle()
        assertEquals(listOf(red, blue), editor.getLayerController().items)

        // A tap beside the layers selects the background; a colour of its menu replaces it, undo brings white back.
        down = SystemClock.uptimeMillis()
        // (2, 2) lies outside both cut-outs, so the tap selects the background.
        touch(touchView, MotionEvent.ACTION_DOWN, 2f, 2f, down)
        touch(touchView, MotionEvent.ACTION_UP, 2f, 2f, down)
        idle()
        assertTrue(binding.menuBackground.isShown)
        val backdrop = binding.layerPreview.previewBackground
        // The swatch is found by its contentDescription; single fails if no swatch or more than
        // one matches.
        val black = (0 until binding.menuBackground.binding.colorSection.childCount)
            .map { binding.menuBackground.binding.colorSection.getChildAt(it) }.single { it.contentDescription == "#000000" }
        black.performClick()
        idle()
        assertEquals(Color.BLACK, (backdrop.background as ColorDrawable).color)
        binding.undo.performClick()
        idle()
        assertEquals(Color.WHITE, (backdrop.background as ColorDrawable).color)

        // The header's back arrow first returns from the image menu, then leaves the saved editor.
        binding.back.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.menuMain.visibility)
        binding.back.performClick()
        idle()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun layerRowsStandOneUnderAnotherAndADragReordersTheLayers() {
        val editor = editorWithTwoLayers()
        val binding = editor.getBinding()
        val (blue, red) = editor.getLayerController().items
        // Back returns to the main menu, where the layer list is shown.
        binding.back.performClick()
        idle()
        val list = binding.menuMain.binding.rcvLayer
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Three rows for two layers; the layout check below covers every row.
        assertEquals(3, rows.size)
        // zipWithNext pairs each row with the next: same left edge, and each one starts at or
        // below the bottom of the one above, so the list is vertical.
        rows.zipWithNext().forEach { (above, below) -> assertTrue(above.left == below.left && below.top >= above.bottom) }

        // Long press on the top layer's row, drag it below the other, release.
        val x = rows[0].width / 2f
        val y = rows[0].top + rows[0].height / 2f
        val down = SystemClock.uptimeMillis()
        touch(list, MotionEvent.ACTION_DOWN, x, y, down)
        // Holding past the long-press timeout starts the drag before any move arrives.
        idle(ViewConfiguration.getLongPressTimeout() + 100L)
        for (step in 1..10) {
            // Ten steps reach 1.2 row heights below the start. With a 100 px row, the finger goes
            // from y 50 to 170, into the second row.
            touch(list, MotionEvent.ACTION_MOVE, x, y + rows[0].height * 1.2f * step / 10, down)
            idle(16)
        }
        touch(list, MotionEvent.ACTION_UP, x, y + rows[0].height * 1.2f, down)
        idle()
        // The drag swaps the layers in the controller and also in the preview, where red's view is
        // now drawn on top.
        assertEquals(listOf(red, blue), editor.getLayerController().items)
        val container = binding.layerPreview.layersLayout
        assertEquals(red.viewId, container.getChildAt(container.childCount - 1).id)
    }
}
