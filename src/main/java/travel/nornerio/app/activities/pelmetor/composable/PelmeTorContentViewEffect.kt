/*
 * Once loading finishes, copies the loaded tokens into the shared list state and dismisses any
 * snackbar still on screen.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

private suspend fun pelmeTorContentViewEffect(
    loading: Boolean,
    tokens: List<TravelToken>,
    snackbarHostState: SnackbarHostState,
    tokensState2: MutableState<List<TravelToken>>
) {
    // While loading is true nothing changes, so the state keeps its previous list.
    if (!loading) {
        tokensState2.value = tokens
        val currentSnackbarData = snackbarHostState.currentSnackbarData
        if (currentSnackbarData != null) currentSnackbarData.dismiss()
    }
}
