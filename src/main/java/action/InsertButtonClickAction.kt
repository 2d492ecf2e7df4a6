/*
 * Click handler that opens the image picker through the launcher its owner supplies, so the picked
 * result goes to wherever that launcher was registered and not to this class.
 */
package action

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity

/**
 * The layer list's insert button: opens the image picker; the picked photo comes back to the
 * launcher's handler.
 */
class InsertButtonClickAction(
    private val launcher: ActivityResultLauncher<Intent>,
    private val view: View,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        // The intent's context comes from the view given at construction; the clicked view is not
        // read.
        launcher.launch(Intent(view.context, ImagePickerActivity::class.java))
    }
}
