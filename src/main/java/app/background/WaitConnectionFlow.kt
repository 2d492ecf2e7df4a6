package app.background

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Passes on only the false values of the upstream flow
class WaitConnectionFlow(val upstream: StateFlow<Boolean>) : Flow<Boolean> {
    /**
     * The upstream is collected in full, with each true value dropped before reaching the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(object: FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if(!value) collector.emit(value)
        }
    })
}
