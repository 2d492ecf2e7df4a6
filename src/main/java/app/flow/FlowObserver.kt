/*
 * Lifecycle-aware collection: the flow is collected in the owner's scope only while the owner is
 * at least STARTED.
 */
package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects a flow while the owner is started.
 */
object FlowObserver {
    fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, collector: (T) -> Unit) {
        // The outer coroutine ends when the owner is destroyed.
        owner.lifecycleScope.launch {
            // On stop the collection is cancelled, and on the next start a new collect begins, so
            // a cold flow replays from its beginning.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { collector(it) }
            }
        }
    }
}
