/*
 * Suspend function object that, when a coroutine invokes it, asks the subscription repository to
 * start its billing connection again.
 */
package background

import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reconnects the billing client after a purchase click found it disconnected. */
class BillingReconnectTask(
    private val repository: SubscriptionRepository,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No result or failure is handled here; whatever the repository does on failure is left to
        // it.
        repository.startConnection()
    }
}
