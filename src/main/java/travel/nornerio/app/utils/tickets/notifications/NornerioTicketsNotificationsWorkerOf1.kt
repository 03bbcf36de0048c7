/*
 * Takes the context, the WorkManager parameters and three data collaborators from the Koin scope
 * and hands them to the ticket notification worker.
 */
package travel.nornerio.app.utils.tickets.notifications

import android.content.Context
import androidx.work.WorkerParameters
import parameters.InstanceContext
import kotlin.jvm.internal.Lambda
import notifications.NotificationsManager
import org.koin.core.scope.Scope
import products.CardRepository
import functions.BinaryFunction
import tickets2.TicketRepository

// Koin worker definition that builds the NornerioTicketNotificationWorker from the scope.
class NornerioTicketsNotificationsWorkerOf1 : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(worker: Scope, it: InstanceContext): Any {
        val context = worker.get<Context>() as Context
        val params = worker.get<WorkerParameters>() as WorkerParameters
        // Order follows the worker's constructor: context, params, then the ticket repository,
        // notifications manager and card repository; the worker exposes the card repository as
        // productsRepository.
        return NornerioTicketNotificationWorker(
            context,
            params,
            worker.get<TicketRepository>() as TicketRepository,
            worker.get<NotificationsManager>() as NotificationsManager,
            worker.get<CardRepository>() as CardRepository
        )
    }
}
