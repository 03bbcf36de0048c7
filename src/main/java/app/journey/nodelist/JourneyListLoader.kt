/*
 * Maps inputs for the journey search flow by kind. Kind 0 and any unmatched value search nodes for
 * a query string. Kind 1 takes the first value from the transit stop provider and maps it with the
 * journey list through JourneyListFunction. Kind 2 turns a Throwable into an ErrorState after the
 * configured debounce delay.
 */
package app.journey.nodelist

import app.config4.RemoteConfigSettings
import app.journey.results.ErrorState
import app.journeys.JourneyListFunction
import app.util2.asObservable

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

class JourneyListLoader(val owner: LanveNoViewModel2, val kind: Int) : Function<Any, Any> {

    // kind selects which of the mappings this instance performs
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> owner.searchNodes(input as String)
            1 -> {
                val list = input as JourneyListModel
                // firstOrError yields a Single that fails if the provider stream completes without
                // emitting.
                owner.transitStopProvider.asObservable().firstOrError()
                    .map(JourneyListFunction(23, owner, list, false))
            }
            2 -> {
                val error = input as Throwable
                Single.just(Unit).delay(
                    (owner.menuSettingsProvider as RemoteConfigSettings).debounceDurationInMs,
                    TimeUnit.MILLISECONDS
                ).map { ErrorState(error) }
            }
            else -> owner.searchNodes(input as String)
        }
    }
}
