/*
 * Static accessor that returns the coroutine scope attached to a view, so Java callers reach the
 * extension through a short name.
 */
package app.util2

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** The view's coroutine scope ([ViewScopeKt.getViewScope]) under the name the mask editor calls. */
object ViewScope {
    @JvmStatic
    fun of(view: View): CoroutineScope = ViewScopeKt.getViewScope(view)
}
