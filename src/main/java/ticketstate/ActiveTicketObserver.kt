package ticketstate

import io.reactivex.rxjava3.core.Observable

/** Watches the tickets and the last used ticket. */
open class ActiveTicketObserver(val ticketStore: TicketStore, val storeManager: Any) {
    fun interface TicketStore {
        fun observe(): Observable<*>
    }
}
