package travel.nornerio.app.utils.tickets.notifications

import app.mapping.WorkerErrorRecovery
import app.dispatch6.TaggedDispatcher
import app.agencies2.CallbackHandler
import notifications.NotificationsManager
import tickets.NotificationMapper
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import tickets2.TicketRepository
import products.CardRepository

/**
 * RxWorker subscribes to the Single returned by createWork and finishes with its Result.
 */
class NornerioTicketNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val ticketManager: TicketRepository,
    private val notificationsManager: NotificationsManager,
    private val productsManager: CardRepository
) : RxWorker(context, workerParameters) {
    /** The products, where its merged callbacks (CallbackHandler kind 11) find the reminded ticket's product to buy again. */
    val productsRepository: CardRepository get() = productsManager

    /** Where the reminder is posted (MultiAction kind 13). */
    val notifications: NotificationsManager get() = notificationsManager

    // Takes the first ticket emission, processes it, maps it to a result and recovers from errors.
    override fun createWork(): Single<Result> {
        // Only one element of observeTickets is used, so the work ends after a single emission.
        // Any error in the chain becomes a Result from WorkerErrorRecovery, so the Single does not
        // error out.
        return SingleOnErrorReturn(
            SingleFlatMap(
                ObservableElementAtSingle(ticketManager.observeTickets().flatMap(TaggedDispatcher(11, this) as Function<Any, Observable<Any>>), 0L, null),
                CallbackHandler(11, this) as Function<Any, Single<Any>>
            ).map(NotificationMapper.emptyResult),
            WorkerErrorRecovery(22, this),
            null
        ) as Single<Result>
    }
}
