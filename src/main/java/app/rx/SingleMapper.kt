package app.rx

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import passengers.ui.PassengerAdapter

/**
 * Kind 17: on a passenger row's button tap, the passenger list's current choice (target: the
 * PassengerAdapter; its itemsSubject's latest value) for the row to change. Other kinds are not
 * used.
 */
class SingleMapper(val kind: Int, val target: Any?) : Function<Any, SingleSource<Any>> {
    override fun apply(t: Any): SingleSource<Any> = when (kind) {
        17 -> (target as PassengerAdapter).itemsSubject.elementAtOrError(0)
        else -> throw IllegalStateException("SingleMapper kind $kind")
    }
}
