package app.shimmer

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Thrown by a collector that has what it wanted, to end the flow it collects early (as kotlinx's own
 * internal abort does); [owner] is the collector that threw it.
 */
class AbortFlowException(val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
