/*
 * Shows a long snackbar offering undo and, only if its action is tapped, runs the optional
 * callback and restores the given token list into the shared state.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

internal suspend fun showUndoSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    onAction: (() -> Unit)?,
    tokens: List<TravelToken>,
    tokensState2: MutableState<List<TravelToken>>
) {
    // Suspends until the snackbar is dismissed or its action is pressed.
    val result = snackbarHostState.showSnackbar(message, actionLabel, SnackbarDuration.Long)
    if (result == SnackbarResult.ActionPerformed) {
        onAction?.invoke()
        tokensState2.value = tokens
    }
}
