package alertlambdas

import alertui.AlertContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import handlers.AlertHandler
import kotlinx.coroutines.CoroutineScope
import travel.ticketless.app.activities.alerts.AlertsContract

/**
 * Restart lambda of an alert row (alertui.AlertContent, kind 3): recomposes the row with the
 * arguments it last ran with. No other kind is created.
 */
class AlertRestartLambda(
    private val modifier: Modifier?,
    private val alert: AlertsContract.Model.Alert,
    private val onAction: ((String) -> Unit)?,
    private val handler: AlertHandler?,
    private val scope: CoroutineScope?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            3 -> AlertContent(modifier, alert, onAction, handler, scope, composer, ComposeUtils.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
