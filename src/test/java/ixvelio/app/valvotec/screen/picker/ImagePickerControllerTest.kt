/*
 * Builds a real activity, attaches an ImagePickerController to a three-column EpoxyRecyclerView
 * shown as the activity's content, and taps the tile with id vAddPhoto. The listener counts
 * onCameraRequested calls, and the test expects exactly one.
 */
package ixvelio.app.valvotec.screen.picker

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An album without photos shows the empty tile, and a tap on it asks for the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePickerControllerTest {

    @Test
    fun emptyTileRequestsTheCamera() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A plain counter rather than a mock, so a missing or repeated callback shows up as a
        // wrong number.
        var cameraRequests = 0
        val controller = ImagePickerController(activity, object : ImagePickerController.ImagePickerListener {
            override fun onCameraRequested() { cameraRequests++ }
            override fun onImageSelected(uri: Uri) {}
        })
        val list = EpoxyRecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        list.setController(controller)
        activity.setContentView(list)
        controller.requestModelBuild()
        // Idling the main looper runs the work queued on it, letting the model build and the list
        // layout finish before the tile is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        list.findViewById<View>(R.id.vAddPhoto).performClick()
        assertEquals(1, cameraRequests)
    }
}
