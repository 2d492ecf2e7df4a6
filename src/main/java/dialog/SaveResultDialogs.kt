/*
 * Gives Java save handlers a static entry point that forwards the result, null included, to the
 * activity's own showSaveImageDoneDialog.
 */
package dialog

import app.base.coroutines.BaseActivity
import ixvelio.app.valvotec.data.SaveImageResult

/** The "image saved" popup of a screen, for the Java save handlers. */
object SaveResultDialogs {
    @JvmStatic
    fun showSaveImageDoneDialog(activity: BaseActivity, result: SaveImageResult?) {
        activity.showSaveImageDoneDialog(result)
    }
}
