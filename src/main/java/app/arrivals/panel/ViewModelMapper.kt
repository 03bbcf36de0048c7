package app.arrivals.panel

import app.util3.scheduledTime
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import java.time.LocalDate
import java.util.Optional
import watch.WatchedTrip

/** ArrivalsViewModel's mapping steps, by kind. */
internal class ViewModelMapper(private val vm: ArrivalsViewModel, private val kind: Int) :
    Function<Any, Any>, Function6<Any, Any, Any, Any, Any, Any, Any> {

    /**
     * Kind 2: the route filter kept to the routes of the shown arrivals list (a route the list no
     * longer has drops off).
     */
    override fun apply(t: Any): Any {
        val list = t as TransitStopArrivalListModel
        val routes = (list.arrivals + list.departures).map { it.routeName }.toSet()
        return vm.routesSubject.value.orEmpty().filter { it in routes }
    }

    /**
     * Kind 1: the panel's rows from the shown list, its data filtered to the chosen routes, the
     * chosen date, the watched arrival and the dismissed disruptions: the departures (else the
     * arrivals) of the chosen date, or the stop's error row when there are none.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(shown: Any, data: Any, arrivals: Any, date: Any, watched: Any, dismissed: Any): Any {
        val stop = vm.stopSubject.value?.orElse(null)
        if (stop == null || !(shown as Optional<*>).isPresent || !(arrivals as Optional<*>).isPresent) {
            return emptyList<Any>()
        }
        val filtered = data as ArrivalsData
        val day = (date as Optional<*>).orElse(null) as LocalDate?
        fun rowsOf(part: Optional<*>): List<TransitStopArrivalModel> =
            ((part.orElse(null) as app.resource.ValueHolder<*>?)?.value as List<TransitStopArrivalModel>?).orEmpty()
                .filter { day == null || it.scheduledTime.toLocalDate() == day }
        val departures = rowsOf(filtered.departures)
        val items = ArrayList<Any>()
        val isDeparture = departures.isNotEmpty()
        val source = if (isDeparture) departures else rowsOf(filtered.arrivals)
        if (source.isEmpty()) {
            vm.addErrorItem(items, stop)
        } else {
            vm.buildArrivalItems(items, source, stop, (watched as Optional<*>).orElse(null) as WatchedTrip?, isDeparture)
        }
        return items
    }
}
