package core

import android.content.Intent
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.notifications.impl.ZenbeVoNotificationsManager
import io.reactivex.rxjava3.functions.Function
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.utils.tickets.notifications.NornerioTicketNotificationWorker

/**
 * Kind 13: the reminder the notification worker ([owner]) posts for its ticket ([value]) once the ticket's product is
 * found (the input): on the ticket reminders channel, naming the ticket and offering its product again; a tap opens
 * the app. The product passes on.
 */
class MultiAction(private val kind: Int, private val owner: Any, private val value: Any?, private val flag: Boolean) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        13 -> {
            val product = input as ProductModel
            val ticket = value as TicketModel
            val worker = owner as NornerioTicketNotificationWorker
            val manager = worker.notifications as ZenbeVoNotificationsManager
            val intent = Intent(worker.applicationContext, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val notification = manager.buildNotification("channel_ticket_reminders", intent, ticket.ticketId.hashCode()) { builder ->
                builder.setContentTitle(worker.applicationContext.getString(R.string.ticket_reminder_title, ticket.title))
                    .setContentText(worker.applicationContext.getString(R.string.ticket_reminder_text, product.name))
                    .setSmallIcon(R.drawable.ic_app_notification)
                    .setAutoCancel(true)
            }
            manager.showNotification(ticket.ticketId.hashCode(), notification)
            product
        }
        else -> throw IllegalStateException("MultiAction kind $kind")
    }
}
