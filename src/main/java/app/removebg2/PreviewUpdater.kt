/*
 * Shows the current background-removal preview, sizing the view to the screen width and switching
 * between processing and done states. collectWhileStarted feeds such a handler from a StateFlow
 * while the owner is started.
 */
package app.removebg2

import android.graphics.Bitmap
import util.AppConstants.dpToPx
import ixvelio.app.valvotec.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity

class PreviewUpdater(
    val activity: RemovingBackgroundActivity
) : (Pair<Bitmap, Boolean>?) -> Unit {
    override fun invoke(preview: Pair<Bitmap, Boolean>?) {
        // Null arrives when a run ends and leaves the last preview on screen.
        preview ?: return
        val (bmp, isRemoved) = preview
        activity.binding.lottieScanPreview.setImageBitmap(bmp)
        val width = activity.resources.displayMetrics.widthPixels - dpToPx(32f) * 2
        // Keeps the bitmap's aspect ratio: if width comes to 912 px, a 1000x500 bitmap gets height
        // 456.
        val height = bmp.height.toFloat() / bmp.width * width
        activity.binding.lottieScanPreview.run {
            val params = layoutParams
            params.width = width
            params.height = height.toInt()
            layoutParams = params
        }

        if (isRemoved) {
            activity.binding.statusText.text = activity.getString(R.string.common_done)
            activity.binding.lottieScanPreview.setBackgroundResource(R.drawable.im_transparent_bg)
        } else {
            activity.binding.statusText.text = activity.getString(R.string.popup_loading_processing_remove_background)
            activity.binding.lottieScanPreview.foreground = null
            activity.binding.lottieScanPreview.setBackgroundResource(0)
        }
    }
}

/** Hands each value of [flow] to [action] while the owner is started. */
fun <T> LifecycleOwner.collectWhileStarted(flow: StateFlow<T>, action: (T) -> Unit) {
    // Collection stops when the owner stops and restarts on start, and the StateFlow then
    // re-delivers its current value.
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } } }
}
