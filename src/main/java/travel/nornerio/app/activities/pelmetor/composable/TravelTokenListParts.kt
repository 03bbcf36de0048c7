package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.PelmeTorErrorMapper
import app.callbacks.PelmeTorViewModel
import kotlinx.coroutines.CoroutineScope
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import tokens.TravelTokensState
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

/**
 * A token row's content while the list is edited: the drag handle, the token's picture, and its
 * nickname as an editable field (each change goes to [onTokenNicknameChanged] with the token's id),
 * with the token's description under it. Not editing, the nickname is plain text.
 */
@Composable
fun TokenRowLambda(
    token: TravelToken,
    onTokenNicknameChanged: (String?, String) -> Unit,
    scope: CoroutineScope,
    isEditing: Boolean,
    reorderableState: ReorderableLazyListState,
    nickname: MutableState<String>,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isEditing) {
            Icon(
                Icons.Default.Menu,
                contentDescription = stringResource(travel.nornerio.app.R.string.travel_token_move, token.name ?: token.defaultName),
                modifier = Modifier.padding(end = 16.dp).detectReorder(reorderableState),
            )
        }
        TokenIcon(token)
        Column(modifier = Modifier.weight(1f)) {
            if (isEditing) {
                TextField(
                    value = nickname.value,
                    onValueChange = { value ->
                        nickname.value = value
                        onTokenNicknameChanged(value.ifBlank { null }, token.travelTokenId)
                    },
                    placeholder = { Text(token.defaultName) },
                    singleLine = true,
                )
            } else {
                Text(token.name ?: token.defaultName, style = MaterialTheme.typography.subtitle1)
            }
            Text(token.description, style = MaterialTheme.typography.body2)
        }
    }
}

/** A token row's content: the token's picture, its nickname (or default name) and its description. */
@Composable
fun TokenItemLambda(token: TravelToken, onClick: ((TravelToken) -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TokenIcon(token)
        Column(modifier = Modifier.weight(1f)) {
            Text(token.name ?: token.defaultName, style = MaterialTheme.typography.subtitle1)
            Text(token.description, style = MaterialTheme.typography.body2)
        }
    }
}

/**
 * The token screen for [state]: a progress indicator while the first list loads, the error (with a
 * retry that loads again) when it failed, the empty state when there are no tokens, and otherwise
 * the list, with the edit button while it is not being edited. Edits (renamed or moved tokens) go
 * to the view model's edit session.
 */
@Composable
fun TokenScreenRenderer(
    state: TravelTokensState?,
    errorMapper: PelmeTorErrorMapper,
    viewModel: PelmeTorViewModel,
    snackbarHostState: SnackbarHostState,
) {
    val current = state ?: TravelTokensState()
    val tokens = current.items.filterIsInstance<TravelToken>()
    // The list as edited (renamed, with tokens deleted) while editing: the loaded one until then. Read
    // through the latest holder, as the rows' and the snackbar's callbacks outlive the composition they came from.
    val edited by rememberUpdatedState(remember(tokens, current.editing) { mutableStateOf(tokens) })
    val beforeDelete = remember { mutableStateOf<List<TravelToken>?>(null) }
    fun edit(list: List<TravelToken>) {
        edited.value = list
        viewModel.updateTokens(list)
    }
    when {
        tokens.isEmpty() && current.busy -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        tokens.isEmpty() && current.error != null -> ErrorView(errorMapper, current.error) { viewModel.onRestart() }
        tokens.isEmpty() -> EmptyStateView()
        else -> Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.weight(1f)) {
                PelmeTorContentView(
                    pelmeTor = edited.value,
                    isEditable = current.editing,
                    snackbarHostState = snackbarHostState,
                    onTokenClick = { changed ->
                        if (current.editing) edit(edited.value.map { if (it.travelTokenId == changed.travelTokenId) changed else it })
                    },
                    onRetry = { viewModel.onRestart() },
                    onTokenDelete = { deleted ->
                        beforeDelete.value = edited.value
                        edit(edited.value.filterNot { it.travelTokenId == deleted.travelTokenId })
                    },
                    // A card dragged by its handle (shown while editing) to another place: the list in its new order. The
                    // drag keeps the callback of the composition it began in, so this one checks no state of its own.
                    onTokensMoved = { moved -> edit(moved) },
                    // The deletion's undo brings back the list from before it.
                    deleteAction = { beforeDelete.value?.let(::edit) },
                )
            }
            if (!current.editing) {
                EditTokenButton(modifier = Modifier.padding(16.dp)) { viewModel.onReset() }
            }
        }
    }
}

/**
 * The token list's items: one row a token, each at the index the drag's moves count by. While editing, a row is dragged by its
 * handle and its nickname edited; the renamed token goes to [onTokenClick].
 */
fun LazyListScope.TokenListContentLambda(
    isEditing: Boolean,
    onRetry: (() -> Unit)?,
    tokens: List<TravelToken>,
    reorderableState: ReorderableLazyListState,
    onTokenDelete: ((TravelToken) -> Unit)?,
    snackbarHostState: SnackbarHostState,
    onTokenClick: (TravelToken) -> Unit,
    scope: CoroutineScope,
    title: String,
    deleteButton: String,
    deleteAction: (() -> Unit)?,
) {
    items(tokens, key = { it.travelTokenId }) { token ->
        ReorderableItem(reorderableState, key = token.travelTokenId) { isDragging ->
            if (isEditing) {
                Box {
                    DraggableTokenItem(
                        modifier = Modifier,
                        reorderableState = reorderableState,
                        isDragging = isDragging,
                        token = token,
                        isEditing = isEditing,
                        scope = scope,
                        onTokenNicknameChanged = { name, _ -> onTokenClick(token.withName(name)) },
                    )
                    // Deleting, while more than one token is left: the token goes, and a snackbar
                    // offers to undo it (deleteButton), which runs deleteAction.
                    if (onTokenDelete != null && tokens.size > 1) {
                        val deleted = stringResource(travel.nornerio.app.R.string.travel_token_deleted)
                        TextButton(
                            onClick = { TokenDeleteAction({ onTokenDelete(token) }, snackbarHostState, scope, mutableStateOf(tokens), deleted, deleteButton, deleteAction ?: {})(token) },
                            modifier = Modifier.align(Alignment.CenterEnd),
                        ) { Text(stringResource(travel.nornerio.app.R.string.travel_token_delete)) }
                    }
                }
            } else {
                TokenButton(modifier = Modifier, token = token, onClick = onTokenClick)
            }
        }
    }
}

/** [this] token with the nickname [name] (none when null). */
private fun TravelToken.withName(name: String?): TravelToken = when (this) {
    is TravelToken.Smartcard -> copy(name = name)
    is TravelToken.Contactless -> copy(name = name)
}
