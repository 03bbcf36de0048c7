package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks.PelmeTorErrorMapper
import travel.nornerio.app.R
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import ui.emptyState

/** The token list's error, with its retry, as the token list content names the arguments. */
@Composable
fun ErrorView(error: Throwable?, onRetry: () -> Unit, contentRenderer: PelmeTorErrorMapper) =
    ErrorView(contentRenderer, error, onRetry)

/** The token type list's error, with a retry that loads the types again. */
@Composable
fun TokenTypesErrorView(error: Throwable?, onRetry: () -> Unit, contentRenderer: PelmeTorErrorMapper) =
    ErrorView(contentRenderer, error, onRetry)

/** No kind of travel token can be added. */
@Composable
fun TokenTypesEmptyView() {
    emptyState(
        icon = painterResource(2131231239),
        title = stringResource(R.string.travel_token_types_empty_title),
        message = stringResource(R.string.travel_token_types_empty_message)
    )
}

/**
 * The token list as the token list content draws it: [tokens] (the travel tokens among them), edited
 * in place while [editing] (a renamed or deleted token sends the edited list to [tokensChanged], a
 * deletion's snackbar undo runs [undoDelete]), with the edit button ([onStartEditing]) under the list
 * while not editing.
 */
@Composable
fun PelmeTorContentView(
    tokens: List<Any>,
    editing: Boolean,
    snackbarHostState: SnackbarHostState,
    tokensChanged: (List<TravelToken>) -> Unit,
    onStartEditing: () -> Unit,
    undoDelete: () -> Unit
) {
    val travelTokens = tokens.filterIsInstance<TravelToken>()
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            PelmeTorContentView(
                pelmeTor = travelTokens,
                isEditable = editing,
                snackbarHostState = snackbarHostState,
                onTokenClick = { changed ->
                    if (editing) {
                        tokensChanged(travelTokens.map { if (it.travelTokenId == changed.travelTokenId) changed else it })
                    }
                },
                onTokenDelete = { deleted ->
                    tokensChanged(travelTokens.filterNot { it.travelTokenId == deleted.travelTokenId })
                },
                deleteAction = undoDelete
            )
        }
        if (!editing) {
            EditTokenButton(Modifier.padding(16.dp), onStartEditing)
        }
    }
}
