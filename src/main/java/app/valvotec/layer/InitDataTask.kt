/*
 * Starts the layer screen from its launching intent. A parcelled ObjectData under "object" becomes
 * an image layer. Otherwise the intent's image URI is sent to RemovingBackgroundActivity through
 * the activity's result launcher. If neither is present, nothing happens.
 */
package app.valvotec.layer

import android.content.Intent
import kotlinx.coroutines.delay
import util.ViewBindings
import ixvelio.app.valvotec.screen.layer.LayerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity

class InitDataTask(private val activity: LayerActivity) {
    suspend fun run() {
        val data = activity.intent.getParcelableExtra<ObjectData>("object")
        if (data == null) {
            // Without a layer object, fall back to removing the background of the shared image
            val uri = ViewBindings.getIntentUri(activity.intent) ?: return
            val intent = Intent(activity, RemovingBackgroundActivity::class.java)
            intent.data = uri
            activity.resultLauncher.launch(intent)
        } else {
            delay(100)
            activity.addImageLayer(data)
            // Two is the value the view model then reports as initialActionCount.
            activity.viewModel.saveMode = 2
        }
    }
}
