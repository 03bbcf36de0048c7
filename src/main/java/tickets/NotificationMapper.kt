/*
 * Three shared Function instances, chosen by type. Type 0 turns a WorkInfo list into the set of
 * its ticket_notification_ tags. Type 1 keeps the matching tickets that have the
 * localRepurchaseNotification feature. Any other type ignores its input and returns a successful
 * work Result.
 */
package tickets

import helpers.TicketFeatures
import io.reactivex.rxjava3.functions.Function
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import app.tickets.util.PartitionedTicketList

/**
 * [Function] implementations that map scheduled work and ticket lists for ticket notifications.
 */
class NotificationMapper(val type: Int) : Function<Any, Any> {
    companion object {
        @JvmStatic val notificationIdsMapper = NotificationMapper(0)

        @JvmStatic val repurchaseFilter = NotificationMapper(1)

        @JvmStatic val emptyResult = NotificationMapper(2)
    }

    override fun apply(value: Any): Any {
        return when (type) {
            // A null list throws on !!. Each WorkInfo gives at most its first prefixed tag, so
            // tags {"ticket_notification", "ticket_notification_42"} yield only the second,
            // because the bare tag lacks the trailing underscore.
            0 -> {
                (value as List<WorkInfo>?)!!
                    .mapNotNull { preference ->
                        preference.tags.firstOrNull { item -> item.startsWith("ticket_notification_") }
                    }
                    .toSet()
            }
            1 -> {
                value as PartitionedTicketList
                value.matchingTickets.value.filter { ticket ->
                    TicketFeatures.hasFeature(ticket, "localRepurchaseNotification")
                }
            }
            else -> Result.success()
        }
    }

}
