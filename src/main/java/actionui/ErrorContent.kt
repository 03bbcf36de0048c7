package actionui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import alerts4.ActionCoordinator
import alerts4.ActionErrorMapper
import alerts4.ActionViewModel
import app.compose.RestartCalls
import travel.ticketless.app.activities.alerts.AlertsScreenContent

/**
 * The alerts screen's content for [viewModel]: a spinner while the first load runs, the load's
 * error when there are no alerts, otherwise the alerts (AlertsScreenContent), whose hide taps go
 * back to the view model. Links open through the platform's URI handler, as AlertsScreenContent
 * does, so [coordinator] and [errorMapper] are not consulted.
 */
@Composable
fun ErrorContent(viewModel: ActionViewModel, coordinator: ActionCoordinator, errorMapper: ActionErrorMapper) {
    val loadState = viewModel.loadState.collectAsState()
    val displayState = viewModel.displayState.collectAsState()
    AlertsScreenContent(loadState, displayState, viewModel::accept)
}

/** [ErrorContent] as its restart lambda (ralvalix.ScreenSetLambda) calls it, the composer handed over. */
@JvmName("ErrorContentWithComposer")
fun ErrorContent(
    viewModel: ActionViewModel,
    coordinator: ActionCoordinator,
    errorMapper: ActionErrorMapper,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { ErrorContent(viewModel, coordinator, errorMapper) }
    RestartCalls.content(content, composer, changed)
}
