package ticketwork

import android.content.Context
import androidx.work.WorkInfo
import io.reactivex.rxjava3.functions.Function

/** Schedules the ticket notification work. */
class TicketWorkScheduler(val context: Context) {
    companion object {
        /** The tag of the ticket notification work. */
        const val TAG = "ticket_notification"
    }
}

/** The work infos of a status query, as a list. */
object WorkInfoListMapper : Function<Any, Any> {
    override fun apply(value: Any): Any = (value as List<*>).filterIsInstance<WorkInfo>()
}
