package travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.composable

import androidx.compose.runtime.Composable
import app.vehicle2.PanelStateListener
import app.vehicle2.VehicleDetailsStore

/** The vehicle details panel's content under the names its callers use. */
object VehicleDetailsContentViewKt {
    @Composable
    fun vehicleDetailsContent(viewModel: PanelStateListener, errorMapper: VehicleDetailsStore) =
        travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.vehicleDetails(viewModel, errorMapper)
}
