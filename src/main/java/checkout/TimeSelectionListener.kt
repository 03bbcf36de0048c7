/*
 * Callback that turns a picker value into an event on the adapter's itemClicks stream: type 0
 * emits StartDateSelected, type 1 emits SelectStartDate, and any other type emits QuantityChanged.
 */
package checkout

import java.time.ZonedDateTime

class TimeSelectionListener : Function1<Any?, Unit> {
    val type: Int
    val owner: PriceBreakdownAdapter

    constructor(fareOptions: PriceBreakdownAdapter, type: Int) {
        this.type = type
        this.owner = fareOptions
    }

    /**
     * The value is cast to the type the chosen event expects, so a mismatched value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> owner.itemClicks.onNext(StartDateSelected(value as ZonedDateTime))
            1 -> owner.itemClicks.onNext(SelectStartDate(value as ZonedDateTime))
            else -> owner.itemClicks.onNext(QuantityChanged(value as Int))
        }
        return Unit
    }
}
