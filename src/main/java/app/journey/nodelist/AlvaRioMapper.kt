/*
 * Builds node-list streams and journey planning requests for the view model it is given. The
 * one-argument apply branches on kind. Kinds 0 and 2 take the view model's node source and map it
 * with a helper built from the incoming NodeListData. Any other kind waits the configured debounce
 * delay and then maps an incoming Throwable to an error result. The six-argument apply builds an
 * AlvaRioRequest from departure, arrival, time, filters and prioritization, and returns empty when
 * either endpoint is missing.
 */
package app.journey.nodelist

import app.config4.RemoteConfigSettings
import app.errors.ErrorResultFunction
import app.nodes.NodeListFunction
import app.util2.observe
import app.util2.toOptional

import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioPrioritization
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestFilter
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.invoke
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestTime
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestTimeMode

import com.google.android.gms.internal.measurement.E1_2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6

import java.util.Optional
import java.util.concurrent.TimeUnit

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

/**
 * One instance acts both as a one-argument Function whose behaviour depends on kind and as a
 * Function6 that combines six values into an optional request; the six-argument form never reads
 * kind.
 */
class AlvaRioMapper(val owner: LanveNoViewModel2, val kind: Int) : Function<Any, Any>, Function6<Optional<SelectNodeContract.NodeModel>, Optional<SelectNodeContract.NodeModel>, JourneyResultsContract.JourneyTime, List<Optional<AlvaRioRequestFilter>>, Optional<AlvaRioPrioritization>, Unit, Optional<AlvaRioRequest>> {

    // kind selects which of the single-argument mappings this instance performs
    override fun apply(input: Any): Any {
        // Only 0 and 2 are matched explicitly, so kind 1 or any other value takes the delayed
        // error branch, and the input must then be a Throwable or the cast throws
        // ClassCastException.
        return when (kind) {
            0 -> observe(owner.nodeSource).map(NodeListFunction(owner, 23, input as NodeListData))
            2 -> observe(owner.nodeSource).map(E1_2(owner, 22, input as NodeListData))
            else -> Single.just(Unit)
                .delay(
                    (owner.menuSettingsProvider as RemoteConfigSettings).debounceDurationInMs,
                    TimeUnit.MILLISECONDS
                )
                .map(ErrorResultFunction(22, input as Throwable))
        }
    }

    /**
     * The Unit argument a6 is never read; only the other five values shape the result.
     */
    override fun apply(
        departure: Optional<SelectNodeContract.NodeModel>,
        arrival: Optional<SelectNodeContract.NodeModel>,
        time: JourneyResultsContract.JourneyTime,
        filters: List<Optional<AlvaRioRequestFilter>>,
        prioritization: Optional<AlvaRioPrioritization>,
        a6: Unit
    ): Optional<AlvaRioRequest> {
        // Both endpoints are needed, so a chosen departure with no arrival yet gives
        // Optional.empty() rather than a partial request.
        return if (!departure.isPresent || !arrival.isPresent) {
            Optional.empty()
        } else {
            // The same conversion is used for both ends, called with true for departure and false
            // for arrival.
            AlvaRioRequest.invoke(
                departure = owner.toAlvaRioRequestNode(departure.get(), true),
                arrival = owner.toAlvaRioRequestNode(arrival.get(), false),
                timeMode = when (time) {
                    is JourneyResultsContract.JourneyTime.LeaveNow -> null
                    is JourneyResultsContract.JourneyTime.LeaveAt -> {
                        AlvaRioRequestTime(
                            time.localDateTime,
                            AlvaRioRequestTimeMode.LeaveAt
                        )
                    }
                    is JourneyResultsContract.JourneyTime.ArriveBy -> {
                        AlvaRioRequestTime(
                            time.localDateTime,
                            AlvaRioRequestTimeMode.ArriveBy
                        )
                    }
                },
                prioritization = prioritization.orElse(AlvaRioPrioritization.Unset),
                filters = filters
            ).toOptional()
        }
    }
}
