/*
 * Hosts the travel-token selection screen as Compose content inside a fragment. onCreateView
 * returns a ComposeView that renders SelectTravelTokenView with the injected errorMapper, the
 * activity-scoped view model and the coordinator.
 */
package travel.nornerio.app.activities.purchase.selectTravelToken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ticketing.state.ScheduleCoordinator
import app.ticketing.state.TravelTokenFragmentBase
import app.ticketing.state.TravelTokenViewModelBase
import travel.nornerio.app.activities.BaseNornerioFragment
import travel.nornerio.app.activities.purchase.selectTravelToken.composable.SelectTravelTokenView

class SelectTravelTokenFragment(
    @JvmField val coordinator: ScheduleCoordinator,
    @JvmField val errorMapper: TravelTokenFragmentBase
) : BaseNornerioFragment() {
    /**
     * Koin resolves this view model in the host activity's scope, so fragments of the same
     * activity get the same instance; it is first read when the content composes.
     */
    @JvmField val viewModel: Lazy<TravelTokenViewModelBase> = activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so the composition is released when the
            // fragment's view is destroyed rather than lingering after it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Reading viewModel.value here forces the lazy lookup on first composition.
            setContent { SelectTravelTokenView(errorMapper, viewModel.value, coordinator) }
        }
    }
}
