/*
 * Routes panel events to a PanelViewModel, with the integer kind fixed at construction choosing
 * one of eight branches. Each branch casts the incoming value to the type it expects, so a value
 * of the wrong type throws a ClassCastException. The results go into the owner's reactive
 * subjects, live data, shared preferences or global store. Filter and header-toggle events persist
 * what the user chose. A stop selection reads those saved choices back to pick the list section.
 * The final branch splits an arrivals result into panel state, messages and a de-duplicated route
 * list.
 */
package app.arrivals.panel

import app.disruptions.MappingFunction
import app.infopanel.AllSection
import app.infopanel.ArrivalsSection
import app.infopanel.DeparturesSection
import app.infopanel.GroupedSection
import app.infopanel.ListHeader
import app.infopanel.NoSection
import app.lambdas3.LambdaDispatcher
import app.resource.Success
import app.resource.ValueHolder
import app.util2.putString
import app.util2.toOptional
import app.util3.nornerioPrefs
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.transit_api.model.TransitGroupingSchemeModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import java.util.Optional
import travel.nornerio.app.R

class PanelEventHandler(private val owner: PanelViewModel,
                        private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as Pair<*, *>
                // Saves the filter string in the global store under the stop's id, so each stop
                // keeps its own filter.
                owner.storeProvider.getStore(StoreManager.StoreType.GLOBAL).putString((event.first as TransitStopModel).id, event.second as String)
                owner.analytics.logEvent("transit_panel_filters_changed") {
                    param("parameters", event.toString())
                }
                return
            }
            1 -> {
                val value2 = value as TransitStopModel
                // Writing null under the stop id clears that stop's filter, and the analytics
                // event records it as "all".
                owner.storeProvider.getStore(StoreManager.StoreType.GLOBAL).putString(value2.id, null)
                owner.analytics.logEvent("transit_panel_filters_changed") {
                    param("parameters", "all")
                }
                return
            }
            2 -> {
                val currentSection = value as ListHeader
                val newSection = when (currentSection) {
                    ArrivalsSection -> DeparturesSection
                    DeparturesSection -> ArrivalsSection
                    is AllSection -> GroupedSection(currentSection.header)
                    is GroupedSection -> AllSection(currentSection.header)
                    NoSection -> NoSection
                    else -> throw NoWhenBranchMatchedException()
                }
                owner.arrivalsSubject.onNext(newSection)

                val editor = owner.context.nornerioPrefs.edit()
                when (newSection) {
                    is DeparturesSection -> editor.putString("panel_arrivals_departures", "departures")
                    is ArrivalsSection -> editor.putString("panel_arrivals_departures", "arrivals")
                    is AllSection -> editor.putString("panel_grouped", "all")
                    is GroupedSection -> editor.putString("panel_grouped", "grouped")
                }
                editor.apply()
                return
            }
            3 -> {
                val stopOptional = value as Optional<*>
                // The selected time is cleared on every stop change, whether or not a stop is
                // present.
                owner.selectedTimeSubject.onNext(Optional.empty())

                val stop = stopOptional.orElse(null) as TransitStopModel?
                if (stop != null) {
                    val header = stop.header
                    // section saved on an earlier visit, read from the preference that fits the grouping scheme
                    val savedSection: ListHeader? = when (header?.groupingScheme) {
                        TransitGroupingSchemeModel.ArrivalsDepartures -> {
                            // A missing or unknown stored string gives null, so the default chosen
                            // below is used.
                            when (owner.context.nornerioPrefs.getString("panel_arrivals_departures", null)) {
                                "departures" -> DeparturesSection
                                "arrivals" -> ArrivalsSection
                                else -> null
                            }
                        }
                        // A None scheme and a missing header share the all/grouped preference. The
                        // section title falls back to the default_route_name string when the
                        // header has no name.
                        TransitGroupingSchemeModel.None, null -> {
                            when (owner.context.nornerioPrefs.getString("panel_grouped", null)) {
                                "all" -> AllSection(header?.name ?: owner.context.getString(R.string.default_route_name))
                                "grouped" -> GroupedSection(header?.name ?: owner.context.getString(R.string.default_route_name))
                                else -> null
                            }
                        }
                        else -> null
                    }
                    val section = savedSection ?: when (header?.groupingScheme) {
                        TransitGroupingSchemeModel.ArrivalsDepartures -> DeparturesSection
                        TransitGroupingSchemeModel.Grouped -> NoSection
                        else -> {
                            if (owner.config.rtiGroupingDefault == "show_all") {
                                AllSection(header?.name ?: owner.context.getString(R.string.default_route_name))
                            } else {
                                GroupedSection(header?.name ?: owner.context.getString(R.string.default_route_name))
                            }
                        }
                    }
                    owner.arrivalsSubject.onNext(section)
                } else {
                    // With no stop, the time, section, date and route subjects are all reset to
                    // empty values.
                    owner.selectedTimeSubject.onNext(Optional.empty())
                    owner.arrivalsSubject.onNext(NoSection)
                    owner.dateSubject.onNext(Optional.empty())
                    owner.routesSubject.onNext(emptyList())
                }
                return
            }
            4 -> {
                val v = value as ValueHolder<*>
                owner.itemsLiveData.postValue(v)
                return
            }
            5 -> {
                val v = value as Pair<List<String>?, *>
                // A null first element becomes an empty Optional, and a null second element
                // becomes an empty route list.
                owner.dateSubject.onNext((v.first.toOptional()))
                owner.routesSubject.onNext(v.second as List<String?>? ?: emptyList())
                return
            }
            6 -> {
                val value2 = value as PanelState
                owner.disruptionsSubject.onNext(value2)
                return
            }
            else -> {
                val v = value as Optional<*>
                // Every PanelState field is mapped from the same Optional, so an empty input gives
                // empty values in all five fields.
                owner.arrivalsDataSubject.onNext(PanelState(stopUrls = v.map(MappingFunction(LambdaDispatcher(9), 11)),
                        accessInfo = v.map(MappingFunction(LambdaDispatcher(10), 12)),
                        data = v.map(MappingFunction(LambdaDispatcher(11), 13)),
                        errorResponse = v.map(MappingFunction(LambdaDispatcher(12), 14)),
                        zoneInfo = v.map(MappingFunction(LambdaDispatcher(13), 15))
                ))

                // Messages are posted only when the result is a Success; other states leave
                // messagesLiveData unchanged.
                if (v.orElse(null) is Success<*>) {
                    val response = v.map(MappingFunction(LambdaDispatcher(18), 16)).map(MappingFunction(LambdaDispatcher(19), 17)).orElse(null)
                    owner.messagesLiveData.postValue(response)
                }

                // Arrivals come first, then departures. A missing value or a value holding nothing
                // gives an empty list.
                val arrivalStopStates = ((v.orElse(null) as ValueHolder<*>?)?.get() as TransitStopArrivalListModel?)?.let {
                    it.arrivals + it.departures
                }.orEmpty()
                // The id is built from the route name, so distinctBy keeps the first model per
                // route. For example, three arrivals on route "5" give one entry with id
                // "synthetic_5", carrying the first one's colours and destination.
                owner.stopSubject.onNext(arrivalStopStates.map { model ->
                    TransitStopRouteModel(model.routeName, "synthetic_${model.routeName}",
                            model.routeColor, model.routeTextColor, model.destination)
                }.distinctBy { it.id })
                return
            }
        }
    }
}
