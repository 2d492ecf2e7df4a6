/*
 * Activity and lifecycle helpers: edge-to-edge drawing under a transparent status bar, and a
 * launch that reruns its block on each start. For a fragment the view's lifecycle owner is used,
 * so collection stops when the view is destroyed even while the fragment lives on.
 */
package app.util2

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Draws the activity behind a transparent status bar. */
fun makeStatusBarTransparent(activity: Activity) {
    // With decor fitting off, content extends under the system bars, so the layout must apply
    // insets itself or its top is covered.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    // The transparent colour shows the content drawn behind the bar, which only exists because of
    // the step above.
    activity.window.statusBarColor = Color.TRANSPARENT
}

/** Runs [block] each time the owner reaches STARTED and cancels it when it stops. */
fun LifecycleOwner.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/** For a fragment, the collection follows its view's lifecycle. */
fun Fragment.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.launchAndRepeatOnLifecycleStarted(block)
