package app.vehicle2

import androidx.lifecycle.LiveData

/**
 * The vehicle details panel's state, its reload and the clearing of the selection, and what is
 * nearby; VehicleDetailsViewModel implements it, and the info panel's view model forwards to one.
 */
interface PanelStateListener {
    val state: LiveData<ViewState>
    fun refresh()
    fun deselect()

    /** Stops the periodic reload that [refresh] keeps going; a listener that only reloads on demand has none. */
    fun stopRefresh() {}

    /** What lies near the selection; a listener without such a list has none to show. */
    fun observeNearby(): LiveData<Any?> = androidx.lifecycle.MutableLiveData()
}
