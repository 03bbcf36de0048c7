/*
 * Renders one row of a lazy token list by index, as either a draggable reorderable row or a plain
 * animated row. The reorderable path passes on the shared list state, snackbar host, coroutine
 * scope and undo text so the row can change the list and offer undo; the plain path passes on only
 * the click handler.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.reorder.ReorderState
import app.pelmetor.lambdas.ReorderableTokenItem
import kotlinx.coroutines.CoroutineScope
import org.burnoutcrew.reorderable.ReorderableItem
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

class PelmeTorContentViewItems4(private val items: List<TravelToken>, private val isReorderable: Boolean, private val onDragEnd: (() -> Unit)?, private val reorderState: ReorderState, private val onTokenClick: (TravelToken) -> Unit, private val snackbarHostState: SnackbarHostState, private val tokensState: MutableState<List<TravelToken>>, private val onTokenAction: (List<TravelToken>) -> Unit, private val coroutineScope: CoroutineScope, private val message: String, private val actionLabel: String, private val onUndo: () -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // Reorder mode and a non-null drag-end callback are both required; if either is missing
        // the row falls back to the plain clickable item.
        if (isReorderable && onDragEnd != null) {
            // The token's travelTokenId is the key the reorder state uses to track this row while
            // it moves, and isDragging is handed on to the row.
            itemScope.ReorderableItem(reorderState, item.travelTokenId, Modifier, null, false) { isDragging ->
                ReorderableTokenItem(
                    itemScope = itemScope,
                    reorderState = reorderState,
                    token = item,
                    snackbarHostState = snackbarHostState,
                    tokensState = tokensState,
                    onTokenAction = onTokenAction,
                    coroutineScope = coroutineScope,
                    message = message,
                    actionLabel = actionLabel,
                    onUndo = onUndo,
                    isDragging = isDragging
                )
            }
        } else {
            // animateItem is only reachable inside LazyItemScope, hence the with block.
            val animateItem = with(itemScope) { Modifier.animateItem() }
            Item(modifier = animateItem, content = item, onTokenClick = onTokenClick)
        }
    }
}
