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

    abstract val results: MutableLiveData<List<InfoPanelSelection>>

    abstract override val selectedItem: InfoPanelSelection?

    abstract fun hasSelection(): Boolean

    abstract fun observeState(owner: LifecycleOwner)

    abstract fun saveItem(customName: String, isFavourite: Boolean)

    abstract fun setShowingPanel(showingPanel: Boolean)
}
