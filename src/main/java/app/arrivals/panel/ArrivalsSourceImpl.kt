package app.arrivals.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.infopanel.ClearEvent
import app.infopanel.InfoPanelDependencies
import app.infopanel.InfoPanelSelection
import favourites.ArrivalsController
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZonedDateTime
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract

/**
 * The info panel's arrivals state, one per request: it follows the scope's selection bus (the
 * current selection, [ClearEvent] meaning none) and holds what the panel's view model posts for the
 * selection — its arrivals time, live arrivals state, routes and header — with the chosen departure
 * time (now when none is chosen), the route filter and whether the panel may show its custom links.
 */
class ArrivalsSourceImpl(dependencies: InfoPanelDependencies, private val clock: Clock) : ArrivalsSource {

    private val controller = dependencies as ArrivalsController

    private val selection = MutableLiveData<Any?>()

    /** The time the selected stop's arrivals are shown for, as the view model posts it. */
    val stops = MutableLiveData<ZonedDateTime?>()

    /** The state of the selected stop's live arrivals (the arrivals header's mode). */
    val title = MutableLiveData<InfoPanelContract.TransitPanelMode?>(InfoPanelContract.TransitPanelMode.None)

    /** The selected stop's routes, for the header's route filter row (empty: none shown). */
    val routes = MutableLiveData<List<InfoPanelContract.SelectableTransitRoute>?>()

    /** The selection's panel header, as the view model posts it (the view model's [observeTitle]). */
    val header = MutableLiveData<InfoPanelContract.PanelHeaderData?>()

    private var selectedTime: LocalDateTime? = null

    /** The names of the routes the arrivals are filtered to; empty shows every route. */
    val selectedRoutes: MutableSet<String> = linkedSetOf()

    /** Whether the panel may show its custom links (the opener's "allow_custom_links"). */
    var showingPanel: Boolean = true
        private set

    private val subscription: Disposable = controller.selection.subscribe { selection.postValue(it) }

    override fun getSelectedItem(): InfoPanelSelection? =
        controller.events.value?.takeUnless { it == ClearEvent }

    override fun observeSelection(): LiveData<Any?> = selection

    override fun observeStops(): LiveData<ZonedDateTime?> = stops

    override fun observeTitle(): LiveData<InfoPanelContract.TransitPanelMode?> = title

    override fun observeLoading(): LiveData<List<InfoPanelContract.SelectableTransitRoute>?> = routes

    override fun setSelectedTime(time: LocalDateTime) {
        selectedTime = time
    }

    override fun getSelectedTime(): LocalDateTime = selectedTime ?: LocalDateTime.now(clock)

    /** A tap on a route of the header's row: it joins the filter, or leaves it when already in. */
    override fun selectRoute(routeName: String) {
        if (!selectedRoutes.remove(routeName)) selectedRoutes += routeName
    }

    override fun clearSelection() {
        controller.events.onNext(ClearEvent)
    }

    /** Back to now and every route. */
    override fun reset() {
        selectedTime = null
        selectedRoutes.clear()
    }

    override fun dispose() {
        subscription.dispose()
    }

    override fun setShowingPanel(showingPanel: Boolean) {
        this.showingPanel = showingPanel
    }
}
