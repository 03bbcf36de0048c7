/*
 * Holds three mappings for the journey results flow, chosen by kind. Kind 0 unwraps an optional
 * list and returns it only when remote config enables node lists. Kind 1 turns a JourneyListModel
 * into a ResultsState: an EmptyState when there are no journeys, otherwise an ItemsState of
 * journey rows, dividers and provider attribution. Any other kind takes an AlvaRioRequest, posts a
 * loading state and returns a Single. That Single plans the journey on the io scheduler, passes
 * the list through JourneyListLoader kind 1 and this class's kind 1, and on any error falls back
 * to JourneyListLoader kind 2.
 */
package app.journey.nodelist

import app.config4.RemoteConfigSettings
import app.journey.results.AttributionItem
import app.journey.results.DividerDefaultItem
import app.journey.results.DividerThickItem
import app.journey.results.EmptyState
import app.journey.results.ErrorState
import app.journey.results.ItemsState
import app.journey.results.JourneyResultItem
import app.journey.results.LoadingState
import app.journey.results.ResultsState
import app.readonly.LanveNoProvider
import app.readonly.ReadOnlyHolder

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale
import java.util.Optional

import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoContract

class AlvaRioTransformer(val owner: LanveNoViewModel2, val kind: Int) : Function<Any, Any> {

    // kind selects which of the mappings this instance performs
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                // An empty Optional, a null list or a present list with node lists disabled all
                // end up as emptyList.
                val list = (input as Optional<*>).orElse(null) as List<*>?
                val settings = owner.menuSettingsProvider as RemoteConfigSettings
                (if (settings.nodeListsEnabled) list else null) ?: emptyList<Any>()
            }
            1 -> {
                val list = input as JourneyListModel
                // For EmptyState, the planner names are joined with newlines and passed as
                // attribution; with no providers the joined text is "", which is blank, so null is
                // passed.
                if (list.journeys.isEmpty()) {
                    EmptyState(
                        list.providers
                            .joinToString(separator = "\n") { it.plannerName }
                            .takeIf { it.isNotBlank() }
                    )
                } else {
                    ItemsState(
                        items = buildList {
                            addAll(
                                list.journeys.flatMap {
                                    // The id joins start time, modes and the legs' hash, and the
                                    // row and its divider share it. Two journeys give J1, D1, J2,
                                    // D2, and the trailing D2 is later removed.
                                    val uid = "${it.startTimeAndDate}${it.modes}${it.legs.hashCode()}"
                                    listOf(
                                        JourneyResultItem(
                                            id = uid,
                                            model = it
                                        ),
                                        DividerDefaultItem(
                                            id = uid
                                        )
                                    )
                                }
                            )

                            // no divider after the last journey
                            if (list.journeys.isNotEmpty()) {
                                removeLast()
                            }

                            // The attribution block is added only when the joined planner names
                            // are not blank, and it always comes after a thick divider.
                            list.providers
                                .joinToString(separator = "\n") { it.plannerName }
                                .takeIf { it.isNotBlank() }
                                ?.let {
                                    add(DividerThickItem())
                                    add(AttributionItem(text = it))
                                }
                        }
                    )
                }
            }
            else -> {
                val request = input as AlvaRioRequest
                // The loading state is posted as soon as this mapping runs, before the location
                // check or any planning, so it is also posted for the too-short case.
                owner.nodeLiveData.postValue(LoadingState.instance)

                // Identical departure and arrival locations short-circuit to a
                // JourneyTooShortException error state and never reach a planner.
                if (request.departure.location == request.arrival.location) {
                    Single.just(ErrorState(LanveNoContract.ErrorMapper.JourneyTooShortException()))
                } else {

                    // If neither search finds a provider, error throws IllegalStateException
                    // directly from this apply call rather than through the returned Single.
                    val providers = (owner.settingsProvider as ReadOnlyHolder).registry

                    // the configured provider first, otherwise the first available one
                    val provider = providers.items.find {
                        "urbanhub" == (providers.configSource.current() as RemoteConfigSettings).alvaRioProvider.lowercase(Locale.ROOT)
                    } ?: providers.items.find {
                        "urbanhub" == "urbanhub"
                    } ?: error("No journey planning provider found")

                    (provider as LanveNoProvider).planner
                        .plan(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(JourneyListLoader(owner, 1) as Function<JourneyListModel, Single<JourneyListModel>>)
                        .map(AlvaRioTransformer(owner, 1) as Function<JourneyListModel, ResultsState>)
                        .onErrorResumeNext(
                            JourneyListLoader(owner, 2) as Function<Throwable, Single<ResultsState>>
                        )
                }
            }
        }
    }
}
