/*
 * A suspend block for a coroutine launch: invoking it suspends in the cancellable delay for
 * delayMs, then calls action on the same coroutine. If the coroutine is cancelled during the wait,
 * action never runs.
 */
package delayed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The block z_2.b starts: waits [delayMs], then runs [action]. */
class DelayedLaunch(
    private val delayMs: Long,
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        action()
    }
}
