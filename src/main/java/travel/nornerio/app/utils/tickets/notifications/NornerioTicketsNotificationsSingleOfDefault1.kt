/*
 * Resolves the service's seven collaborators by type from the Koin scope and passes them
 * positionally to TicketNotificationService, with the Context fetched first into a local.
 */
package travel.nornerio.app.utils.tickets.notifications

import android.content.Context
import app.tickets.SmartcardManager
import parameters.InstanceContext
import java.time.Clock
import kotlin.jvm.internal.Lambda
import notifications.NotificationsManager
import org.koin.core.scope.Scope
import components.ComponentHolder
import functions.BinaryFunction
import tickets.TicketNotificationService
import tickets2.TicketRepository
import ticketing.TicketingTypeProvider

// Koin single definition that builds the TicketNotificationService from the scope.
class NornerioTicketsNotificationsSingleOfDefault1 : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(single: Scope, it: InstanceContext): Any {
        val context: Context = single.get<Context>() as Context
        // Argument order must match the TicketNotificationService constructor: context, ticket
        // repository, notifications manager, clock, component holder, smartcard manager, ticketing
        // type provider.
        return TicketNotificationService(
            context,
            single.get<TicketRepository>() as TicketRepository,
            single.get<NotificationsManager>() as NotificationsManager,
            single.get<Clock>() as Clock,
            single.get<ComponentHolder>() as ComponentHolder,
            single.get<SmartcardManager>() as SmartcardManager,
            single.get<TicketingTypeProvider>() as TicketingTypeProvider
        )
    }
}
