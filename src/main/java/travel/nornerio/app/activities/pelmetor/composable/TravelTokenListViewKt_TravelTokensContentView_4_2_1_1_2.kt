package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

// Suspend block launched by TokenDeleteAction: shows the undo snackbar, and on undo restores the
// list from before the removal.
internal class TravelTokenListViewKt_TravelTokensContentView_4_2_1_1_2(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val actionLabel: String,
    private val onAction: (() -> Unit)?,
    private val tokens: List<TravelToken>,
    private val tokensState: MutableState<List<TravelToken>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        showUndoSnackbar(snackbarHostState, message, actionLabel, onAction, tokens, tokensState)
}
