package app.arrivals.panel

import androidx.lifecycle.LiveData
import java.time.LocalDateTime
import mainpanel.MainPanelState

/** The map's stop panel; [Source] is what its arrivals list reads and drives (ArrivalsViewModel). */
interface ArrivalsMapPanel {

    interface Source {
        /** The shown stop's arrivals list, as an Optional. */
        fun getArrivalsLiveData(): LiveData<*>

        /** The panel's rows. */
        fun getItemsLiveData(): LiveData<*>

        /** The shown stop's disruptions. */
        fun getMessages(): LiveData<*>

        fun getSelectedTime(): LocalDateTime?

        fun getState(): MainPanelState?

        fun setSelectedTime(time: LocalDateTime)

        fun setLoading(loading: Boolean)

        /** The chosen date, null for today. */
        fun getSelectedDateLiveData(): LiveData<*>

        fun dispose()

        fun reloadArrivals()

        /** Adds the route to the route filter, or takes it off when it is on it. */
        fun filterByRoute(routeName: String)

        fun loadDisruptions()
    }
}
