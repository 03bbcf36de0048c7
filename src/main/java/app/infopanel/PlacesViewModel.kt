package app.infopanel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.arrivals.panel.ArrivalsSource
import app.vehicle2.PanelStateListener
import viewstate.CustomLocationViewModel

/**
 * Base for info panel view models. It exposes the result list and the single current selection,
 * both supplied by subclasses.
 */
abstract class PlacesViewModel(app: Application) : AndroidViewModel(app), ArrivalsSource,
    CustomLocationViewModel, PanelStateListener {

    abstract fun getResults(): MutableLiveData<Any?>

    abstract fun setPanelOpen(open: Boolean)

    abstract override fun getSelectedItem(): InfoPanelSelection?

    abstract fun hasSelection(): Boolean

    abstract fun observeState(owner: LifecycleOwner)

    abstract fun saveItem(customName: String, isFavourite: Boolean)

    abstract override fun setShowingPanel(showingPanel: Boolean)

    /** The selection as a journey end for directions; a vehicle or nothing selected gives none. */
    fun currentNode(): JourneyNode? = when (val item = getSelectedItem()) {
        is StopListItem -> TransitStopNode(item.stop, item.customName)
        is PlaceListItem -> PlaceNode(item.place, item.customName)
        is CustomLocation -> CustomLocationNode(item.customLocation, item.customName)
        else -> null
    }

    /**
     * Sets the time the panel shows arrivals for, as the time picker confirms it; null (a time no
     * later than a minute ahead) means now.
     */
    fun setTime(time: java.time.LocalDateTime?) = setSelectedTime(time ?: java.time.LocalDateTime.now())
}
