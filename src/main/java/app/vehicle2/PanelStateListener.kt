package app.vehicle2

import androidx.lifecycle.LiveData

/**
 * The vehicle details panel's state, its reload and the clearing of the selection;
 * VehicleDetailsViewModel implements it.
 */
interface PanelStateListener {
    val state: LiveData<ViewState>
    fun refresh()
    fun deselect()
}
