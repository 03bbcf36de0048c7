package travel.nornerio.app.activities.alerts.composable

import androidx.compose.material.ModalBottomSheetState
import app.dispatch3.ResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import travel.ticketless.app.activities.alerts.AlertsContract

/**
 * Hides the revealed actions of an alert item and reports the alert as hidden.
 */
class HideAlertAction(
    private val scope: CoroutineScope,
    private val onHideClick: ResultHandler,
    private val alert: AlertsContract.Model.Alert,
    private val revealState: ModalBottomSheetState,
    private val kind: Int,
) : () -> Any {

    // Both kinds do the same work; they come from two different call sites.
    override fun invoke(): Any = when (kind) {
        0 -> {
            // launch returns at once, so onHideClick runs before revealState.hide() has finished; the
            // alert is reported hidden without waiting.
            scope.launch {
                revealState.hide()
            }
            onHideClick(alert)
            // Unit is returned because invoke is typed Any.
            Unit
        }
        else -> {
            scope.launch {
                revealState.hide()
            }
            onHideClick(alert)
            Unit
        }
    }
}
