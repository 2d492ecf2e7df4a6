/*
 * Opens RemoveBackgroundActivity with a RemovingImageData extra built from solid-colour PNGs,
 * finds the editor fragment under the navigation host, and drives it with real clicks and touch
 * events. One test crops a 400×300 picture at 1:1 and checks that the image, the mask, the saved
 * mask file and the rect all become 300 wide. The other erases a stroke, undoes and redoes it,
 * saves through the free tier of the download dialog, and reads alpha from the result file. Native
 * graphics mode gives bitmaps real pixels, so PNG encoding and pixel reads behave as on a device.
 */
package ixvelio.app.valvotec.screen.removebg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.background.BitmapFiles
import app.clicklisteners.DownloadImageSelectionDialog
import app.removebg2.RemovingImageData
import databinding.DownloadImageSelectionBinding
import ixvelio.app.valvotec.screen.removebg.crop.Ratio
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment
import ixvelio.app.valvotec.screen.removebg.crop.RatioEpoxyController
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The mask editor as home opens it after the cut-out: erase, undo, redo and save, and crop, through its buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a solid-colour PNG into the app's cache directory and returns a file Uri to it. PNG
     * is lossless, so later pixel checks can compare exactly against Color.BLUE. The name is the
     * file's base name, so two calls with the same name overwrite each other.
     */
    private fun file(name: String, color: Int, width: Int = 200, height: Int = 100): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Polls up to 300 times, 20 ms apart, idling the main looper between checks. On timeout it
     * returns without failing after about six seconds, so the assertions that follow report what
     * did not happen.
     */
    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds a single-pointer MotionEvent whose down time equals its event time, with meta state
     * 0, and dispatches it as if from the screen.
     */
    private fun touch(view: android.view.View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Opens the editor as home does after the cut-out and waits until the brush has the image and mask. */
    private fun open(data: RemovingImageData): Pair<RemoveBackgroundActivity, RemoveBackgroundMainEditorFragment> {
        val intent = Intent(app, RemoveBackgroundActivity::class.java).putExtra("data", data)
        val activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        // The primary navigation fragment is the host; the screens are its children, and single()
        // fails if more than one is attached.
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val fragment = host.childFragmentManager.fragments.single() as RemoveBackgroundMainEditorFragment
        val brush = fragment.binding!!.vSnapPad.binding.brushImageView
        // Waits for both the mask and the image bounds, so that touches and the crop act on a
        // fully loaded picture.
        runUntil { brush.maskBitmap != null && brush.imageBounds != null }
        return activity to fragment
    }

    @Test
    fun cropAtOneToOneCutsImageAndMaskToTheSameSquareAndReturnsToTheEditor() {
        val data = RemovingImageData(
            file("origin", Color.BLUE, 400, 300), file("mask", Color.WHITE, 400, 300), file("rmbg", Color.BLUE, 400, 300),
            file("object", Color.BLUE, 400, 300), "", Rect(0, 0, 400, 300), Rect(0, 0, 400, 300)
        )
        // The cropper sizes its image load by the GPU's texture limit, read through EGL, which
        // Robolectric has no native for: give it a device's value.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val (activity, editor) = open(data)
        val host = activity.supportFragmentManager.primaryNavigationFragment!!

        editor.binding!!.btnCrop.performClick()
        // Tapping crop swaps the editor for CropImageFragment inside the same host.
        runUntil { host.childFragmentManager.fragments.singleOrNull() is CropImageFragment }
        val crop = host.childFragmentManager.fragments.single() as CropImageFragment
        // Once loaded, the crop rect spans the whole 400-pixel width; waiting for that ensures the
        // cropper is ready before a ratio is chosen.
        runUntil { crop.binding?.cropImageView?.cropRect?.width() == 400 }

        // The 1:1 item of the ratio list, then Done.
        val ratios = crop.binding!!.rvShapes
        // Position 2 is the 1:1 item, as in the view model's ratio list used by CropTest. The
        // click goes to the item's first child, which carries the listener (see RatioPickerTest).
        runUntil { ratios.findViewHolderForAdapterPosition(2) != null }
        (ratios.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup).getChildAt(0).performClick()
        assertEquals(Ratio.FixedRatio(1, 1), (crop.ratioController.value as RatioEpoxyController).selectedRatio)
        crop.binding!!.done.performClick()
        val shared = crop.sharedViewModel.value
        // Done writes the crop into the shared view model, and the host returns to the editor. A
        // 1:1 crop of 400×300 is limited by the 300 height, giving 300×300.
        runUntil { shared.editorState.value.bitmap?.width == 300 && host.childFragmentManager.fragments.single() is RemoveBackgroundMainEditorFragment }

        val state = shared.editorState.value
        assertEquals(300, state.bitmap!!.height)
        assertEquals(300, state.maskBitmap!!.width)
        assertEquals(300, state.maskBitmap!!.height)
        // Decoding the saved path shows that the mask file on disk was cropped, not only the
        // bitmap in memory.
        assertEquals(300, BitmapFiles.decodeBitmap(state.maskBitmapPath!!).width)
        assertEquals(300, state.rect!!.width())
        assertTrue(host.childFragmentManager.fragments.single() is RemoveBackgroundMainEditorFragment)
    }

    @Test
    fun anErasedStrokeIsUndoneRedoneAndSavedAsTheCutOutsAlpha() {
        // What the cut-out screen returns: the photo (blue), a full mask and the cut-out.
        val data = RemovingImageData(
            file("origin", Color.BLUE), file("mask", Color.WHITE), file("rmbg", Color.BLUE), file("object", Color.BLUE),
            "", Rect(0, 0, 200, 100), Rect(0, 0, 200, 100)
        )
        val (activity, fragment) = open(data)
        val binding = fragment.binding!!
        val brush = binding.vSnapPad.binding.brushImageView
        assertTrue(binding.save.isEnabled)

        // Erase: one finger dragged across the middle of the picture.
        val pad = binding.vSnapPad
        // The stroke runs at half the pad's height, from 40 px left of centre to the centre.
        val y = pad.height / 2f
        // DOWN, MOVE and UP on the pad make one gesture, so strokes.size counts completed
        // gestures.
        touch(pad, MotionEvent.ACTION_DOWN, pad.width / 2f - 40f, y)
        touch(pad, MotionEvent.ACTION_MOVE, pad.width / 2f, y)
        touch(pad, MotionEvent.ACTION_UP, pad.width / 2f, y)
        assertEquals(1, brush.strokes.size)
        assertTrue(binding.undo.isEnabled)

        // Undo moves the stroke off strokes and enables redo; redo puts it back.
        binding.undo.performClick()
        assertEquals(0, brush.strokes.size)
        assertTrue(binding.redo.isEnabled)
        binding.redo.performClick()
        assertEquals(1, brush.strokes.size)

        // Save: the tier popup (ads are on by default), the standard tier, then the rewarded ad.
        binding.save.performClick()
        // The tier dialog is added through a fragment transaction that runs when the main looper
        // is idle, so findFragmentByTag can only see it after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = fragment.childFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as DownloadImageSelectionDialog
        (popup.binding.value as DownloadImageSelectionBinding).vFree.performClick()
        // Choosing the free tier leads to saving and finishing with a result; polling on
        // isFinishing covers the asynchronous part.
        runUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = BitmapFiles.decodeBitmap(shadowOf(activity).resultIntent.data!!.path!!)
        assertEquals(200, saved.width)
        // Erased in the middle, where the stroke went; kept at the corners.
        assertEquals(0, Color.alpha(saved.getPixel(100, 50)))
        assertEquals(Color.BLUE, saved.getPixel(2, 2))
        assertFalse(Color.alpha(saved.getPixel(198, 98)) == 0)
    }
}
