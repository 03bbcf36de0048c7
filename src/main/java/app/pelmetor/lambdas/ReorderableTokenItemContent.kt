package app.pelmetor.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.reorder.ReorderState
import kotlinx.coroutines.CoroutineScope
import travel.nornerio.app.activities.pelmetor.composable.DraggableTokenItem
import travel.nornerio.app.activities.pelmetor.composable.TokenDeleteAction
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

/**
 * A token row of the list being edited: draggable by its handle, its nickname editable (the renamed
 * list goes to [onTokenAction]), and, while more than one token is left, a delete button that
 * removes the token, reports the list and offers [actionLabel] to undo in a snackbar ([message]);
 * [onUndo] runs when the removal stands.
 */
@Composable
fun ReorderableTokenItem(
    itemScope: LazyItemScope,
    reorderState: ReorderState,
    token: TravelToken,
    snackbarHostState: SnackbarHostState,
    tokensState: MutableState<List<TravelToken>>,
    onTokenAction: (List<TravelToken>) -> Unit,
    coroutineScope: CoroutineScope,
    message: String,
    actionLabel: String,
    onUndo: () -> Unit,
    isDragging: Boolean
) {
    val modifier = with(itemScope) { Modifier.animateItem() }
    // With one token left, deleting is disabled, so this row never empties the list.
    val enableDelete = tokensState.value.size > 1
    val onDelete = remember(snackbarHostState, tokensState, onTokenAction) {
        TokenDeleteAction(onTokenAction, snackbarHostState, coroutineScope, tokensState, message, actionLabel, onUndo)
    }
    val onRename = remember(snackbarHostState, tokensState, onTokenAction) {
        TokenNicknameUpdater(tokensState, snackbarHostState, onTokenAction)
    }
    Box(modifier.fillMaxWidth()) {
        DraggableTokenItem(
            Modifier,
            reorderState,
            isDragging,
            token,
            true,
            coroutineScope
        ) { nickname: String?, _: String -> onRename(token, nickname ?: "") }
        if (enableDelete) {
            IconButton(onClick = { onDelete(token) }, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.Filled.Delete, contentDescription = actionLabel)
            }
        }
    }
}
