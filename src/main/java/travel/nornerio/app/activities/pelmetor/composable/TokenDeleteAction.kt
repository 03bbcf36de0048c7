/*
 * Removes one token from the list on screen and passes the shorter list to onTokensChanged
 * straight away. It then starts a coroutine and hands it the list as it was before the removal,
 * together with tokensState and the screen and snackbar values. Because TokenDeleteAction is
 * itself a (TravelToken) -> Unit, an instance can be passed anywhere a delete callback is
 * expected.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

class TokenDeleteAction(
    private val onTokensChanged: (List<TravelToken>) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val tokensState: MutableState<List<TravelToken>>,
    private val screenName: String,
    private val screenId: String,
    private val onComplete: () -> Unit
) : (TravelToken) -> Unit {
    /**
     * The filter drops every token whose travelTokenId matches, so duplicate ids all go. If
     * nothing matches, a new list with equal contents is still assigned and onTokensChanged still
     * runs.
     */
    override fun invoke(token: TravelToken) {
        // Remember the current list
        val oldList = tokensState.value
        // Update Local state with revised list
        tokensState.value = oldList.filterNot { it.travelTokenId == token.travelTokenId }
        // Update Stored state immediately
        onTokensChanged(tokensState.value)
        // Dismiss any snackbar currently shown
        snackbarHostState.currentSnackbarData?.dismiss()
        // oldList was read before the state changed, so the coroutine body receives the
        // pre-removal list next to the live tokensState.
        scope.launch(
            block = TravelTokenListViewKt_TravelTokensContentView_4_2_1_1_2(
                snackbarHostState,
                screenName,
                screenId,
                onComplete,
                oldList,
                tokensState
            )
        )
    }
}
