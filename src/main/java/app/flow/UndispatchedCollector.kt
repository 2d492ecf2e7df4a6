@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

// Emits into the collector within the given context without dispatching.
class UndispatchedCollector<T>(collector: FlowCollector<T>, val context: CoroutineContext) :
    FlowCollector<T> {
    /**
     * Each emission runs the collector in the stored context on the current thread, restoring
     * thread context elements from the precomputed threadContext.
     */
    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadContext, emitRef)
    }

    // Thread context elements are computed once and reused for every emission
    val threadContext: Any = threadContextElements(context)
    /**
     * Built once so every emission passes the same lambda instead of allocating a new one.
     */
    val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }
}
