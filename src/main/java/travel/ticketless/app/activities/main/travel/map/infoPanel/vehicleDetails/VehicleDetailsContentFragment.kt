/*
 * Hosts the vehicle details panel as Compose content inside a fragment: the view is a ComposeView
 * whose content calls vehicleDetails with the activity-scoped PlacesViewModel and the
 * VehicleDetailsStore given to the constructor.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.infopanel.PlacesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.vehicleDetails
import app.vehicle2.VehicleDetailsStore

class VehicleDetailsContentFragment(val detailsSource: VehicleDetailsStore) : BaseNornerioFragment() {

    /**
     * Resolved from the activity's view model store, so every fragment of the same activity that
     * asks for it gets this one instance.
     */
    val viewModel: PlacesViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                vehicleDetails(
                    viewModel = viewModel,
                    errorMapper = detailsSource,
                )
            }
        }
    }

}
