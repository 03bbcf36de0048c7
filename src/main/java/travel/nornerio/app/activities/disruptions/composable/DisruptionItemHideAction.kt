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
