package screenlambdas

import alerts4.ActionCoordinator
import alerts4.ActionErrorMapper
import alerts4.AlertsViewModel
import alertui.ErrorContent
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils

/**
 * Restart lambda of the alerts screen's content (alertui.ErrorContent, kind 13): recomposes it
 * with the arguments it last ran with. No other kind is created.
 */
class ScreenRestartLambda(
    private val viewModel: AlertsViewModel,
    private val coordinator: ActionCoordinator,
    private val errorMapper: ActionErrorMapper,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            13 -> ErrorContent(viewModel, coordinator, errorMapper, composer, ComposeUtils.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
