package travel.nornerio.app.activities.disruptions.composable

import androidx.compose.material.M_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption

// Resets the reveal state in the background and hides the disruption right away.
internal fun disruptionItemHideAction(
    scope: CoroutineScope,
    onHideClick: (Disruption) -> Unit,
    disruption: Disruption,
    revealState: M_2
): () -> Unit = {
    scope.launch {
        // If scope is already cancelled this reset may never run, but the hide below still
        // happens.
        revealState.h()
    }
    onHideClick(disruption)
}
