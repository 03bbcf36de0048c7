package app.arrivals.panel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.infopanel.ClearEvent
import app.infopanel.InfoPanelDependencies
import app.infopanel.InfoPanelSelection
import app.infopanel.CustomLocation
import app.infopanel.StopListItem
import app.infopanel.VehicleListItem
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
 * [activity] is the scope's own activity (Koin hands a scope its source), whose fragment factory
 * (Koin's, of the activity scope) builds the panel's body.
 */
class ArrivalsSourceImpl(dependencies: InfoPanelDependencies, private val clock: Clock, private val activity: FragmentActivity) : ArrivalsSource {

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

    private val contents = mutableMapOf<Class<out Fragment>, Fragment>()

    /**
     * The panel's body for [selection], below its header: a stop's arrivals, a vehicle's or a custom
     * location's details (none for a place). The content host shows a fragment of its class, made
     * by the same fragment factory; one is made per class.
     */
    fun content(selection: InfoPanelSelection): Fragment? {
        val type = when (selection) {
            is StopListItem -> travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment::class.java
            is VehicleListItem -> travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment::class.java
            is CustomLocation -> travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment::class.java
            else -> return null
        }
        return synchronized(contents) {
            contents.getOrPut(type) { activity.supportFragmentManager.fragmentFactory.instantiate(type.classLoader!!, type.name) }
        }
    }

    override fun setShowingPanel(showingPanel: Boolean) {
        this.showingPanel = showingPanel
    }
}
