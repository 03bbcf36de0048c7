package tickets

import android.content.Context
import app.tickets.SmartcardManager
import components.ComponentHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Clock
import notifications.NotificationsManager
import ticketingtype.TicketingTypeProvider
import tickets2.TicketRepository

/**
 * Keeps the ticket reminder notifications in step with the user's tickets: the application creates
 * the reminder channels through [notificationChannels] and subscribes the tickets and ticketing type
 * streams, whose subscriptions live in [compositeDisposable]; [NotificationSync] schedules and
 * cancels the reminders with [clock] and the remote config in [configScope].
 */
class TicketNotificationService(
    val context: Context,
    val ticketRepository: TicketRepository,
    val notificationChannels: NotificationsManager,
    val clock: Clock,
    val configScope: ComponentHolder,
    val smartcardManager: SmartcardManager,
    val ticketingTypeUseCase: TicketingTypeProvider,
) {
    val compositeDisposable = CompositeDisposable()
}
