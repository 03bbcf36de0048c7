package lists

import androidx.compose.runtime.Composable
import flows.EventSink

/** How a list draws its rows: one per item, sending its events to [events]. */
interface ListCallbacks {
    @Composable
    fun Item(item: Any?, events: EventSink)
}
