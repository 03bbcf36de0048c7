package app.arrivals.panel

import androidx.lifecycle.LiveData
import app.infopanel.InfoPanelSelection
import java.time.LocalDateTime

/**
 * The info panel's arrivals: the current selection; the time its arrivals are for ([observeStops]),
 * the live arrivals' connection state ([observeTitle]) and the stop's routes ([observeLoading]), each
 * typed by the implementation; the chosen departure time and route filter, and whether the panel is
 * showing.
 */
interface ArrivalsSource {
    fun getSelectedItem(): InfoPanelSelection?

    fun observeSelection(): LiveData<Any?>

    fun observeStops(): LiveData<out Any?>

    fun observeTitle(): LiveData<out Any?>

    fun observeLoading(): LiveData<out Any?>

    fun setSelectedTime(time: LocalDateTime)

    fun getSelectedTime(): LocalDateTime

    fun selectRoute(routeName: String)

    fun clearSelection()

    fun reset()

    fun dispose()

    /** Whether the panel may show its custom links (the opener's "allow_custom_links"). */
    fun setShowingPanel(showingPanel: Boolean)
}
