package app.customlocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.infopanel.CustomLocation
import app.infopanel.InfoPanelDependencies
import app.util2.LiveDataConverter
import favourites.ArrivalsController
import java.util.Optional
import viewstate.CustomLocationViewModel
import viewstate.ViewState

/**
 * The info panel's custom location content: while a custom location is selected on the scope's
 * selection bus, its markdown body and image (the image under the text); anything else selected
 * shows none. A custom location has no routes of its own, so [observeRoutes] stays empty.
 */
class CustomLocationViewModelImpl(dependencies: InfoPanelDependencies) : CustomLocationViewModel {

    override val selectedEntity: LiveData<ViewState?> = LiveDataConverter.toLiveData(
        (dependencies as ArrivalsController).selection.map { selection ->
            Optional.ofNullable(
                (selection as? CustomLocation)?.customLocation?.let { ViewState(it.body, it.imageUrl, false) }
            )
        }
    ).map { it.orElse(null) }

    private val routes = MutableLiveData<Any?>(emptyList<Any>())

    override fun observeRoutes(): LiveData<Any?> = routes
}
