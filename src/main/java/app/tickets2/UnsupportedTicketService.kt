/*
 * Implements the ticket repository and fetcher so that every operation fails with
 * UnsupportedOperationException: stream-returning methods signal it through the stream, while
 * getTicketList and refresh throw at the call itself.
 */
package app.tickets2

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.resource.Failure
import app.resource.ValueHolder
import tickets2.TicketFetcher
import tickets2.TicketRepository

class UnsupportedTicketService : TicketRepository, TicketFetcher {

    override fun observeTickets(): Observable<ValueHolder<TicketListModel>> {
        // The error arrives as a Failure item, not as onError: the Observable emits it once and
        // then completes normally.
        return Observable.just(Failure(error = UnsupportedOperationException()))
    }

    override fun getTicketList(): TicketListModel = throw UnsupportedOperationException()

    override fun fetchTickets(): Single<ValueHolder<TicketListModel>> {
        return Single.error(UnsupportedOperationException())
    }

    override fun activateTicket(ticketId: String): Completable {
        return Completable.error(UnsupportedOperationException())
    }

    override fun giftTickets(recipientEmail: String, ticketIds: List<String>): Completable {
        return Completable.error(UnsupportedOperationException())
    }

    override fun refresh() {
        throw UnsupportedOperationException()
    }

    /**
     * Typed as Single<Any> to satisfy the star-projected return type.
     */
    override fun getActivationInfo(ticketId: String): Single<*> {
        return Single.error<Any>(UnsupportedOperationException())
    }
}
