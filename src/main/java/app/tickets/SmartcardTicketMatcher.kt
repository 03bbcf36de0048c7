/*
 * Decides whether a ticket corresponds to synced smartcard products. A direct match needs the
 * ticket's smartcard payload to list a product with the same `isamId` and `isamSeqNum`. Failing
 * that, at least two of four property checks must agree: purchase day, start time, expiry time and
 * price. Payloads are cached by ticket id, and the cache is emptied whenever the sign-in state
 * emits false.
 */
package app.tickets

import app.account.model.AccountSource2
import app.util.getSmartcardPayload

import co.zenbevo.android.lib.account_api.impl.UserAccountManager
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.tickets_api.model.payloads.SmartcardTicketPayload

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.time.Duration
import java.time.temporal.ChronoUnit

import kotlin.math.abs

import travel.nornerio.app.utils.tickets.SyncedItsoProduct

class SmartcardTicketMatcher(accountSource: AccountSource2) : SmartcardManager {

    /**
     * `getOrPut` treats a null value as absent, so a ticket whose payload is null is looked up
     * again on every call.
     */
    val payloadCache = mutableMapOf<String, SmartcardTicketPayload?>()

    init {
        CompositeDisposable().add(
            (accountSource as UserAccountManager).observeSignInState().filter(FalseValuePredicate).subscribeBy(
                onNext = { payloadCache.clear() }
            )
        )
    }

    override fun matchesAnyProduct(ticket: TicketModel, products: List<SyncedItsoProduct>): Boolean {
        // An empty product list gives false.
        return products.any { matchesProduct(ticket, it) }
    }

    /** [matchesAnyProduct] over an untyped list (the wallet's synced products): other entries never match. */
    @JvmName("matchesAnyListedProduct")
    fun matchesAnyProduct(ticket: TicketModel, products: List<*>): Boolean =
        matchesAnyProduct(ticket, products.filterIsInstance<SyncedItsoProduct>())

    override fun matchesProduct(ticket: TicketModel, product: SyncedItsoProduct): Boolean {
        val payload = payloadCache.getOrPut(ticket.ticketId) { ticket.getSmartcardPayload() }
        payload?.products?.forEach { itsoProduct ->
            if (product.isamId == itsoProduct.isamId && product.isamSeqNum == itsoProduct.isamSeqNum)
                return true
        }

        // sanity check for properties, require more than one match
        var propertiesMatch = 0
        // Counts only when the purchase timestamp, truncated to the start of its day, equals the
        // product's issue date exactly.
        if (ticket.purchaseTimestamp.truncatedTo(ChronoUnit.DAYS) == product.issueDate) propertiesMatch++
        ticket.startTime?.let { start -> product.startDate?.let{ prodStart ->
            if (abs(Duration.between(start, prodStart).seconds) < 300) propertiesMatch++
        }}
        // Like the start check, this needs both values present and less than 300 seconds apart.
        // For example, 299 s counts but 300 s does not.
        ticket.expiry?.let { end -> product.expiryDate?.let{ prodEnd ->
            if (abs(Duration.between(end, prodEnd).seconds) < 300) propertiesMatch++
        }}
        // Counts when the gross amount equals the product price converted with `toInt()`. A
        // missing value on either side skips this check.
        ticket.purchasePrice?.grossAmount?.let { purchasePrice -> product.price?.let{ prodPrice ->
            if (purchasePrice.amount == prodPrice.toInt()) propertiesMatch++
        }}

        // For example, start and expiry both within the window gives 2, so true. A matching day
        // alone gives 1, so false.
        if (propertiesMatch > 1) return true
        return false
    }
}
