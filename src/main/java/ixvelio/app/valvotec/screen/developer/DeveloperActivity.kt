/*
 * Inflates the developer layout and wires its two buttons to shared click listeners. Both
 * listeners receive this activity and DEVELOPER_KIND, which picks their branch for this screen.
 */
package ixvelio.app.valvotec.screen.developer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.ActionClickListener
import app.clicklisteners.CloseClickListener
import ixvelio.app.valvotec.R

/** The developer screen: the ad network's test suite and close. */
class DeveloperActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 0

        // The listeners' DeveloperActivity branches.
        private const val DEVELOPER_KIND = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)
        // The test-suite button uses CloseClickListener and the close button uses
        // ActionClickListener. The kind, not the listener class name, decides which action each
        // button runs.
        findViewById<View>(R.id.developer_test_suite).setOnClickListener(CloseClickListener(this, DEVELOPER_KIND))
        findViewById<View>(R.id.developer_close).setOnClickListener(ActionClickListener(this, DEVELOPER_KIND))
    }
}
