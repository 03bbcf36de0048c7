/*
 * Inflates the alerts layout and fills its compose view with ErrorContent, passing it the shared
 * view model and the injected coordinator and mapper. The toolbar's navigation button closes the
 * activity.
 */
package travel.ticketless.app.activities.alerts

import alerts4.ActionCoordinator
import alerts4.ActionErrorMapper
import alerts4.AlertsViewModelType

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import alerts4.AlertsViewModel
import alertui.ErrorContent
import androidx.compose.ui.platform.ViewCompositionStrategy

import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentAlertsBinding

import util.setAccessibilityLive

/**
 *
 * Shows the alerts compose content below a toolbar
 *
 */

class AlertsFragment(

    private val presenter: ActionCoordinator,
    private val navigator: ActionErrorMapper,

) : BaseNornerioFragment(R.layout.fragment_alerts) {

    private val binding by fragmentBinding(FragmentAlertsBinding::bind)

    /**
     * Taken from the activity, so this fragment and AlertsActivity share one view model instance
     * that outlives fragment recreation.
     */
    private val viewModel by activityViewModel<AlertsViewModelType>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.composeView) {
            // Ties disposal to the view tree's lifecycle, so the composition ends with the
            // fragment's view instead of on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ErrorContent(
                    viewModel as AlertsViewModel,
                    presenter, navigator,
                    currentComposer, 0,
                )
            }
        }

        // Finishes the whole activity rather than popping a back stack, since this fragment is the
        // activity's only content.
        binding.alertsToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        binding.alertsToolbar.setAccessibilityLive()
    }
}
