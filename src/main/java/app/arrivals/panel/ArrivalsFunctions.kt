package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import mainpanel.MainPanelState

/** The arrivals view model's stateless steps. */
object ArrivalsFunctions {

    /** The main panel's state to its selected stop, empty when none is selected. */
    val stateMapper = Function<MainPanelState, Optional<TransitStopModel>> { Optional.ofNullable(it.stop) }

    /** A stored id list as the store's observe gives it (empty when nothing is stored). */
    @Suppress("UNCHECKED_CAST")
    val storedIds = Function<Any, Optional<List<String>>> { it as Optional<List<String>> }

    val presentFilter = Predicate<Optional<*>> { it.isPresent }

    val valueMapper = Function<Optional<*>, Any> { it.get() }

    /** The route filter as the list the filter step (DefinitionFactory kind 13) takes (empty: every route). */
    val routeMapper = Function<List<String?>, Any> { it.filterNotNull() }

    /** The stop with its toggled route filter as the stored text (PanelEventHandler kind 0 saves it). */
    val resultMapper = Function<Any, Any> {
        val (stop, routes) = it as Pair<*, *>
        stop to (routes as List<*>).joinToString(",")
    }

    /** The selected stop, whose saved route filter is cleared (nothing when no stop is selected). */
    val disruptionLoader = Function<Optional<TransitStopModel>, SingleSource<Any>> {
        it.map<Single<Any>> { stop -> Single.just(stop) }.orElse(Single.never())
    }
}
