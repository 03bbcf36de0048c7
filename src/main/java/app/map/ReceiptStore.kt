package app.map

import android.content.Context
import app.util3.getNornerioPrefs
import app.util3.getTransitFilters
import components.ComponentHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

/**
 * The root singleton bound as [AccountRepository]; the ticket navigation compares a session's list
 * against its [snapshot].
 */
class ReceiptStore(val context: Context, val componentHolder: ComponentHolder) : AccountRepository {
    private val entries = mutableListOf<Any>()

    fun snapshot(): List<Any> = entries.toList()

    /**
     * The kinds of stop the user hid on the map (saved by name under TRANSIT_FILTERS in the app's
     * preferences), the latest replayed to a new subscriber.
     */
    val filtersSubject: BehaviorSubject<List<TransitStopFilterType>> =
        BehaviorSubject.createDefault(context.getNornerioPrefs().getTransitFilters())

    /** The hidden kinds of stop as the map layers read them ([filtersSubject]). */
    val transitStopsObservable: Observable<List<TransitStopFilterType>>
        get() = filtersSubject

    /** The kinds of stop the map offers to hide (remote config). */
    val availableFilters: Set<TransitStopFilterType>
        get() = componentHolder.config.travelPanelModeFilters

    /**
     * Shows ([filter] enabled) or hides a kind of stop: subscribers get the new list first, then it
     * is saved.
     */
    fun setFilter(filter: StopFilter) {
        val hidden = context.getNornerioPrefs().getTransitFilters().toMutableSet()
        if (filter.enabled) hidden.remove(filter.type) else hidden.add(filter.type)
        val list = hidden.toList()
        filtersSubject.onNext(list)
        context.getNornerioPrefs().edit().putStringSet("TRANSIT_FILTERS", list.map { it.name }.toSet()).apply()
    }
}
