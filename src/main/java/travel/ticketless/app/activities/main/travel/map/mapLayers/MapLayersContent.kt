package travel.ticketless.app.activities.main.travel.map.mapLayers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.favourites.MapLayer
import app.util2.showSettingsContent
import app.viewmodels.ViewState
import viewmodels.MapLayersViewModel

/**
 * The map layers sheet: the layer settings drawn from the view model's state (until it posts one,
 * the vehicle options and map filters show, every layer is off, no filters, labels on), each change
 * handed to the view model's setter; closing calls [onClose].
 */
@Composable
fun MapLayersContent(viewModel: MapLayersViewModel, onClose: () -> Unit) {
    val state by viewModel.liveData.observeAsState(
        ViewState(true, true, false, false, false, false, emptyList<Any>(), emptyList<Any>(), true)
    )
    showSettingsContent(
        state = state,
        onClose = onClose,
        onAction = { layer, enabled -> viewModel.setPreference(layer as MapLayer, enabled as Boolean) },
        onToggle = viewModel::setTransitFilterPreference,
        onSelect = viewModel::setCustomLocationFilterPreference,
        onReport = viewModel::setButtonLabelsPreference,
    )
}
