/*
 * Maps a Boolean flag to an Observable: true gives one that never emits, false gives a counter
 * that ticks, and null throws.
 */
package app.vehicle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import app.util2.JsonConverter

public class DelayedFlagMapper(private val delayMillis: Long): Function<Any, Any> {
    override fun apply(t: Any): Any {
        val stopped: Boolean? = t as Boolean?
        return when (stopped) {
            true -> ObservableNever.INSTANCE
            false -> {
                // The first tick, 0, comes at once, then one every delayMillis; with 1000, ticks
                // arrive at 0, 1000 and 2000 ms.
                Observable.interval(0, delayMillis, TimeUnit.MILLISECONDS)
            }
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
