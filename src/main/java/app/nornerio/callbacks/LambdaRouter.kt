package app.nornerio.callbacks

import androidx.work.WorkManager
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import tickets.NotificationMapper
import tickets.TicketNotificationService

/**
 * Single function object whose behaviour is selected by [kind]; [target] is the captured receiver.
 * Kind 6 is a fragment transaction's commit callback, kind 10 the ticket reminder step of the
 * application's start, kind 13 the listener it registers in listeners.ListenerRegistry.
 */
class LambdaRouter(
    @JvmField val kind: Int,
    @JvmField val target: Any? = null,
) : Runnable, Function<Any, SingleSource<Any>> {

    /** Kind 6 runs the captured navigation request once the transaction commits. */
    override fun run() {
        when (kind) {
            6 -> (target as () -> Any?).invoke()
            else -> Unit
        }
    }

    /**
     * Kind 10 pairs the tickets due a reminder with the ids of the reminders scheduled earlier
     * (the "ticket_notification" work of WorkManager), for tickets.NotificationSync to schedule
     * and cancel.
     */
    override fun apply(value: Any): SingleSource<Any> {
        val service = target as TicketNotificationService
        val tickets = value as List<TicketModel>
        val scheduled = WorkManager.getInstance(service.context).getWorkInfosByTag("ticket_notification")
        return Single.fromFuture(scheduled)
            .map { NotificationMapper.notificationIdsMapper.apply(it) as Set<String> }
            .map { ids -> Pair(tickets, ids) }
    }
}
