package alertlambdas

import alertui.AlertBridges
import androidx.compose.runtime.Composer
import de.charlex.compose.RevealState
import handlers.AlertHandler
import kotlinx.coroutines.CoroutineScope
import travel.ticketless.app.activities.alerts.AlertsContract

/**
 * The actions an alert row reveals when swiped (kind 2, RevealSwipe's hidden content at the end,
 * in its RowScope): a hide button that closes the row in [scope] and hands the alert to
 * [handler]. No other kind is created.
 */
class AlertActionsLambda(
    private val scope: CoroutineScope?,
    private val handler: AlertHandler?,
    private val alert: AlertsContract.Model.Alert,
    private val revealState: RevealState,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            2 -> AlertBridges.hideAction(scope, handler, alert, revealState, composer as Composer)
            else -> throw IllegalStateException("kind $kind")
        }
        return Unit
    }
}
