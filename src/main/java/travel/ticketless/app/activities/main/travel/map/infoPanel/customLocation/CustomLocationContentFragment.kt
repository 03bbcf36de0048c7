/*
 * Hosts the custom-location content in a ComposeView instead of an XML layout. It renders
 * CustomLocationContentView with the activity-scoped PlacesViewModel and the coordinator it was
 * constructed with.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.infopanel.PlacesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.composable.CustomLocationContentView
import viewstate.CustomLocationCoordinator

class CustomLocationContentFragment(val coordinator: CustomLocationCoordinator) : BaseNornerioFragment() {

    /**
     * Activity scope gives every fragment of the same activity this same instance, so the
     * selection made elsewhere is what gets rendered; it is passed on where a
     * CustomLocationViewModel is expected.
     */
    val viewModel: PlacesViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                CustomLocationContentView(viewModel, coordinator)
            }
        }
    }
}
