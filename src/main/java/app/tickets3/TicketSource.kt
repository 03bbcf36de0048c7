package app.tickets3

import io.reactivex.rxjava3.core.Single

/** Where the products refresh worker fetches the product list, and the tickets of a smartcard. */
interface TicketSource {
    fun fetchProducts(searchKey: String?): Single<*>

    /** The tickets of the smartcard [cardId]; sources that sell no smartcard products don't fetch them. */
    fun fetchTickets(cardId: String): Single<*> = Single.error<Any>(UnsupportedOperationException())
}
