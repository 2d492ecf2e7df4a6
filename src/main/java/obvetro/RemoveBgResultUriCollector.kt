/*
 * Ends the screen when the editor produces a result URI, handing that URI back to the calling
 * activity as an OK result.
 */
package obvetro

import android.app.Activity
import android.content.Intent
import app.base.coroutines.BaseActivity
import kotlinx.coroutines.flow.collect
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class RemoveBgResultUriCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {
    suspend fun collect() {
        fragment.editorViewModel.resultUri.collect { uri ->
            if (uri == null) return@collect
            (fragment.activity as? BaseActivity)?.apply {
                // Only reached when the host is a BaseActivity; the URI goes in the intent's data
                // field.
                val intent = Intent()
                intent.data = uri
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
