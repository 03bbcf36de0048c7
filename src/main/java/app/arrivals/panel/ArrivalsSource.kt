package app.arrivals.panel

import androidx.lifecycle.LiveData
import app.infopanel.InfoPanelSelection
import java.time.LocalDateTime

/**
 * The info panel's arrivals: the current selection and its stops, title and loading state, the
 * chosen departure time and route filter, and whether the panel is showing.
 */
interface ArrivalsSource {
    fun getSelectedItem(): InfoPanelSelection?

    fun observeSelection(): LiveData<Any?>

    fun observeStops(): LiveData<Any?>

    fun observeTitle(): LiveData<Any?>

    fun observeLoading(): LiveData<Any?>

    fun setSelectedTime(time: LocalDateTime)

    fun getSelectedTime(): LocalDateTime

    fun selectRoute(routeName: String)

    fun clearSelection()

    fun reset()

    fun dispose()

    /** Whether the panel may show its custom links (the opener's "allow_custom_links"). */
    fun setShowingPanel(showingPanel: Boolean)
}
