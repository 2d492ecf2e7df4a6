/*
 * Sends a picked photo's Uri to the cut-out screen through the activity's result launcher, whose
 * handler turns the returned cut-out into a layer.
 */
package app.valvotec.layer

import android.content.Intent
import android.net.Uri
import ixvelio.app.valvotec.screen.layer.LayerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity

/**
 * A photo picked for a new layer is cut out first; the cut-out comes back as a new layer.
 */
class LayerInsertAction(private val activity: LayerActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val intent = Intent(activity, RemovingBackgroundActivity::class.java)
        // The Uri travels as the intent's data, not as an extra.
        intent.data = uri
        activity.resultLauncher.launch(intent)
    }
}
