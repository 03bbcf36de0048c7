package app.transforms

import app.map.ReceiptStore
import app.map.StopFilter
import io.reactivex.rxjava3.functions.Function
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

/**
 * Maps the account-scoped streams the map reads; [kind] picks the branch. Kind 3: the hidden kinds
 * of stop ([ReceiptStore.transitStopsObservable]) become one filter row per kind the map offers,
 * enabled unless hidden.
 */
class AccountStreamMapper(val kind: Int, val target: Any?) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val hidden = value as List<TransitStopFilterType>
            (target as ReceiptStore).availableFilters.map { StopFilter(it, it !in hidden) }
        }
        else -> throw IllegalStateException("AccountStreamMapper kind $kind: not used by the app")
    }
}
