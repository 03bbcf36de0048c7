package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Where a list's rows send the events of their items (clicks) for the screen to collect from
 * [events]; sends run in the screen's [scope], which the sink stands for.
 */
class EventSink(scope: CoroutineScope) : CoroutineScope by scope {
    private val sink = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    val events: SharedFlow<Any?> get() = sink

    fun send(event: Any?) {
        launch { sink.emit(event) }
    }
}
