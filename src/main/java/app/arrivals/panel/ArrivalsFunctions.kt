package app.arrivals.panel

import app.resource.Success
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import mainpanel.MainPanelState

/** The arrivals view model's stateless steps. */
object ArrivalsFunctions {

    /** The main panel's state to its stop's arrivals list, empty when it has none. */
    val stateMapper = Function<MainPanelState, Optional<TransitStopArrivalListModel>> { Optional.ofNullable(it.arrivals) }

    val presentFilter = Predicate<Optional<*>> { it.isPresent }

    val valueMapper = Function<Optional<*>, Any> { it.get() }

    /** The route filter as the list the filter step (DefinitionFactory kind 13) takes (empty: every route). */
    val routeMapper = Function<List<String>, Any> { it.toList() }

    /** The toggled route filter, each route once, in name order. */
    val resultMapper = Function<Any, Any> { (it as List<*>).map { name -> name.toString() }.distinct().sorted() }

    /** The shown stop's disruptions (none when no list is shown). */
    val disruptionLoader = Function<Optional<TransitStopArrivalListModel>, SingleSource<Any>> {
        Single.just(it.map { list -> list.disruptions }.orElse(emptyList()))
    }

    /** The arrivals list as the panel's data, each part loaded. */
    fun toData(list: TransitStopArrivalListModel): ArrivalsData = ArrivalsData(
        Optional.of(Success(list.arrivals)),
        Optional.of(Success(list.departures)),
        Optional.of(Success(list.disruptions)),
        Optional.of(Success(list.resources)),
        Optional.of(Success(list.attributions))
    )
}
