/*
 * Fragment that puts the trip history Compose screen inside a view layout with a toolbar. Koin
 * creates it with a coordinator and an error handler, which the module file registers in the
 * activity scope. The error handler is passed to the screen as its error mapper. The toolbar's
 * navigation button leaves through navigator.exit. The view model comes from the activity, so it
 * outlives this fragment's view and is shared with anything else in the same activity that asks
 * for it.
 */
package travel.ticketless.app.activities.triphistory

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTripHistoryBinding
import travel.nornerio.app.activities.triphistory.composable.TripHistoryScreen
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.TripHistoryViewModel
import app.util3.setAccessibilityLive
import purchase.tripgroups.TripHistoryContent

class TripHistoryFragment(
    @JvmField val navigator: TripHistoryCoordinator,
    @JvmField val tripHistoryRepository: TripHistoryErrorHandler,
) : BaseNornerioFragment(
    layoutId = R.layout.fragment_trip_history,
) {
    private val binding by fragmentBinding(FragmentTripHistoryBinding::bind)

    /**
     * Because the view model comes from activityViewModel, it survives fragment view recreation
     * and keeps its loaded state.
     */
    val viewModel: TripHistoryViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navigator.exit() }
        binding.toolbar.setAccessibilityLive()

        binding.composeView.apply {
            // The composition is disposed with the fragment's view, not with the fragment, so a
            // view rebuilt after a back-stack return gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TripHistoryScreen(
                    coordinator = navigator,
                    viewModel = viewModel,
                    errorMapper = tripHistoryRepository,
                )
            }
        }
    }
}
