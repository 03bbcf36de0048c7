package filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters.ModeFilters

/**
 * The journey mode filters dialog's content (kind 1, the one the app builds): the filters of the
 * dialog's view model, as the dialog composes them itself; nothing is drawn before the first state.
 */
internal class FilterContentLambda(
    private val fragment: JourneyModeFiltersDialogFragment,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val viewModel = fragment.viewModel
        val viewState by viewModel.viewState.collectAsStateWithLifecycle(null)
        viewState?.let { ModeFilters(viewState = it, onEvent = viewModel::onEvent) }
    }
}
