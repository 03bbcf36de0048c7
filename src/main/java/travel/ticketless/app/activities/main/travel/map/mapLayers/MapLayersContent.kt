package travel.ticketless.app.activities.main.travel.map.mapLayers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.favourites.MapLayer
import app.util2.showSettingsContent
import viewmodels.MapLayersViewModel

/**
 * The map layers sheet: the layer settings drawn from the view model's state once it posts one (the
 * stored settings, as the map reads them), each change handed to the view model's setter; closing
 * calls [onClose].
 */
@Composable
fun MapLayersContent(viewModel: MapLayersViewModel, onClose: () -> Unit) {
    val state = viewModel.liveData.observeAsState().value ?: return
    showSettingsContent(
        state = state,
        onClose = onClose,
        onAction = { layer, enabled -> viewModel.setPreference(layer as MapLayer, enabled as Boolean) },
        onToggle = viewModel::setTransitFilterPreference,
        onSelect = viewModel::setCustomLocationFilterPreference,
        onReport = viewModel::setButtonLabelsPreference,
    )
}
