/*
 * Holds two Rx mapping functions, picked by kind and shared through the TIMER_INSTANCE and
 * IGNORE_INSTANCE singletons.
 */
package app.tickets.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable as ObservableTimers

// kind 0 turns the resumed flag into a refresh ticker, kind 1 maps each tick to Unit
class RefreshTimerMapper(
        val kind: Int
) : Function<Any, Any> {

    companion object {

        @JvmField
        val TIMER_INSTANCE: RefreshTimerMapper =
                RefreshTimerMapper(0)

        @JvmField
        val IGNORE_INSTANCE: RefreshTimerMapper =
                RefreshTimerMapper(1)
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> when (t as Boolean) {
                // True gives a ticker that fires at once and then every 30 seconds. False gives an
                // Observable that never emits or completes.
                true -> ObservableTimers.interval(0L, 30L, TimeUnit.SECONDS)
                false -> Observable.never<Any>()
            }

            else -> {
                // The cast throws ClassCastException for anything but a Long tick, and the tick
                // value itself is dropped.
                t as Long
                Unit
            }
        }
    }
}
