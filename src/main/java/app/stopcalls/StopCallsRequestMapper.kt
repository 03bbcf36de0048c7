/*
 * Turns stop-calls inputs into RxJava streams, with kind choosing one of three mappings per
 * instance. Kind 0 turns a visibility flag into a refresh ticker. Kind 1 marks stop calls as
 * loading and returns a request whose errors arrive as values. The default kind turns a stop-call
 * holder into a per-second stream that reads the clock and passes each reading, with the holder,
 * through TaggedDelegate.
 */
package app.stopcalls

import co.zenbevo.android.lib.transit_api.impl.TransitStopSource
import app.compat.TaggedDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import java.util.concurrent.TimeUnit
import app.resource.LoadingState
import app.resource.ValueHolder
import travel.ticketless.app.activities.stopCalls.StopCallsContract

class StopCallsRequestMapper(
    private val viewModel: StopCallsViewModel,

    /* Selects which mapping this instance performs. */
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> { // TIMER
                val visible = input as Boolean
                val periodicStream = when (visible) {
                    true -> {
                        // An initial delay of 0 emits the first tick at once; with a configured
                        // interval of 30, ticks arrive at 0, 30, 60 seconds and so on.
                        val stream = Observable.interval(
                            0,
                            viewModel.provider.config.stopCallsRefreshIntervalSeconds.toLong(), TimeUnit.SECONDS
                        )
                        stream
                    }
                    false -> {
                        // While hidden, this stream emits nothing and never completes, so it
                        // schedules no refreshes.
                        val stream = Observable.never<Long>()
                        stream
                    }
                }
                periodicStream
            }
            1 -> {
                val payload = input as StopCallsContract.Payload
                // Set the loading state, keeping any previous stop-call data

                viewModel.stopClicks.apply {
                    // The loading state is pushed as soon as this mapping runs, before the
                    // returned request is subscribed; prevHolder?.get() carries the last value
                    // forward, or null when there was none.
                    val prevHolder = value
                    onNext(LoadingState(prevHolder?.get()))
                }

                // The repository must be a TransitStopSource, or this cast throws
                // ClassCastException.
                val stopCalls = (viewModel.repository as TransitStopSource).api
                    .getStopCalls(payload.token)
                    .map(StopCallsFilter.TO_SUCCESS)
                // ViewAndDataDispatcher kind 0 wraps the Throwable in a Failure, so downstream
                // receives an item instead of an error signal.
                SingleOnErrorReturn(stopCalls, ViewAndDataDispatcher(0), null) // Convert errors to data
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val stopCalls = input as ValueHolder<Any?>
                // Ticks every second from time 0, and VehicleDisplayMapper kind 1 ignores each
                // tick and reads the view model's clock.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map(VehicleDisplayMapper(viewModel, 1))
                    .map(TaggedDelegate(3, stopCalls))
            }
        }
    }
}
