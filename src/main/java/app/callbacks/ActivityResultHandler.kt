/*
 * One callback class serves two launchers, and the kind given at construction decides how the
 * receiver is cast and what the returned Intent becomes. A wrong receiver for the kind fails with
 * a ClassCastException on the first successful result.
 */
package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.removebg2.RemovingImageData
import app.valvotec.layer.ObjectData
import ixvelio.app.valvotec.screen.layer.LayerActivity
import ixvelio.app.valvotec.screen.layer.menu.LayerMenuMainView

/**
 * Activity results of the layer editor; the kind selects the receiver:
 * 3 = LayerActivity, a cut-out ("data") becomes a new image layer;
 * 5 = LayerMenuMainView, the picked photo's Uri goes to its insert callback.
 */
class ActivityResultHandler(
    private val receiver: Any,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed results are dropped for every kind.
        if (result.resultCode != Activity.RESULT_OK) return
        // Any kind other than 3 or 5 does nothing.
        when (kind) {
            3 -> {
                // A result without the "data" extra is ignored; otherwise its object Uri, model
                // and both boxes are copied into the new layer's ObjectData.
                val data = result.data?.getParcelableExtra<RemovingImageData>("data") ?: return
                (receiver as LayerActivity).addImageLayer(
                    ObjectData(data.objectUri, data.model, data.originBox, data.objectBox),
                )
            }

            5 -> {
                // A result with no data Uri, or a menu with no insert callback set, drops the
                // photo.
                val uri = result.data?.data ?: return
                (receiver as LayerMenuMainView).insertCallback?.invoke(uri)
            }
        }
    }
}
