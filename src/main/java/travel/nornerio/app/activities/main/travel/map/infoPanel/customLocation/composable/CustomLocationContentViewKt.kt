package travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.composable

import androidx.compose.runtime.Composable
import viewstate.CustomLocationCoordinator
import viewstate.CustomLocationViewModel

/** The custom location panel's content under the names its callers use. */
object CustomLocationContentViewKt {
    @Composable
    fun CustomLocationContentView(viewModel: CustomLocationViewModel, coordinator: CustomLocationCoordinator) =
        travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.composable.CustomLocationContentView(viewModel, coordinator)
}
