package travel.nornerio.app.activities.disruptions.composable

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption

// Resets the reveal state in the background and hides the disruption right away.
internal fun disruptionItemHideAction(
    scope: CoroutineScope,
    onHideClick: (Disruption) -> Unit,
    disruption: Disruption,
    revealState: ModalBottomSheetState
): () -> Unit = {
    scope.launch {
        // If scope is already cancelled this reset may never run, but the hide below still
        // happens.
        revealState.hide()
    }
    onHideClick(disruption)
}

/**
 * The hide action of a disruption (the button a swipe reveals, kind 0, and the sheet's close
 * button, kind 1): both run [disruptionItemHideAction], which hides [revealState] in [scope] and
 * hands the disruption to [onHideClick] at once.
 */
class DisruptionItemHideAction(
    private val scope: CoroutineScope,
    private val onHideClick: (Any?) -> Unit,
    private val disruption: Disruption,
    private val revealState: ModalBottomSheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = disruptionItemHideAction(scope, onHideClick, disruption, revealState).invoke()
}
