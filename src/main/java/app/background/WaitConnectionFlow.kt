package app.background

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.l0_2

// Passes on only the false values of the upstream flow
class WaitConnectionFlow(val upstream: l0_2<Boolean>) : Flow<Boolean> {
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
