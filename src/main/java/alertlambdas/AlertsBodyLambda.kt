package alertlambdas

import alerts4.ActionCoordinator
import alerts4.ActionErrorMapper
import alerts4.AlertsViewModel
import alertui.AlertBridges
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import de.charlex.compose.RevealState
import handlers.AlertHandler
import kotlinx.coroutines.CoroutineScope
import travel.ticketless.app.activities.alerts.AlertsContract

/**
 * Content lambdas of the alerts screen, by kind (each a composable content with its scope first):
 * - 1: an alert row's content under its RevealSwipe (title, dates, body, link): tapping it closes
 *   a revealed row; the link goes to [onAction].
 * - 0 (the second constructor): the screen's content inside its refresh layout: the hidden-alerts
 *   header and the alert rows, or the load's error when there is no alert to show.
 */
class AlertsBodyLambda private constructor(
    private val kind: Int,
    private val alert: AlertsContract.Model.Alert?,
    private val scope: CoroutineScope?,
    private val handler: AlertHandler?,
    private val revealState: RevealState?,
    private val onAction: ((String) -> Unit)?,
    private val errorMapper: ActionErrorMapper?,
    private val state: State<*>?,
    private val coordinator: ActionCoordinator?,
    private val viewModel: AlertsViewModel?,
) : (Any?, Any?, Any?) -> Any {

    constructor(
        alert: AlertsContract.Model.Alert,
        scope: CoroutineScope?,
        handler: AlertHandler?,
        revealState: RevealState,
        onAction: ((String) -> Unit)?,
        kind: Int,
    ) : this(kind, alert, scope, handler, revealState, onAction, null, null, null, null)

    constructor(
        errorMapper: ActionErrorMapper,
        state: State<*>,
        coordinator: ActionCoordinator,
        scope: CoroutineScope,
        viewModel: AlertsViewModel,
    ) : this(0, null, scope, null, null, null, errorMapper, state, coordinator, viewModel)

    override fun invoke(contentScope: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> AlertBridges.alertsList(state!!, coordinator!!, scope!!, viewModel!!, composer as Composer)
            1 -> AlertBridges.alertBody(alert!!, scope, revealState!!, onAction, composer as Composer)
            else -> throw IllegalStateException("kind $kind")
        }
        return Unit
    }
}
