/*
 * Builds one draggable travel token row for a reorderable lazy list. It wires in a delete action
 * and a nickname updater, and both write to the shared tokens state and report through onChanged.
 * The box scope parameter is unused, and isEditable is passed straight to DraggableTokenItem.
 */
package app.pelmetor.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import org.burnoutcrew.reorderable.ReorderableLazyListState
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.nornerio.app.activities.pelmetor.composable.DraggableTokenItem
import travel.nornerio.app.activities.pelmetor.composable.TokenDeleteAction

// Content of a reorderable token row; deleting is allowed only while more than one token exists.
class ReorderableTokenItem(
    private val scope: LazyItemScope,
    private val dragState: ReorderableLazyListState,
    private val token: TravelToken,
    private val state: SnackbarHostState,
    private val tokens: MutableState<List<TravelToken>>,
    private val onChanged: Function1<List<TravelToken>, Unit>,
    private val coroutineScope: CoroutineScope,
    private val label: String,
    private val hint: String,
    private val onClick: () -> Unit,
) : @Composable (BoxScope, Boolean) -> Unit {
    @Composable
    override fun invoke(box: BoxScope, isEditable: Boolean) {
        // animateItem comes from the lazy item scope, which lets the row animate as items are
        // added, removed or moved.
        var modifier = with(scope) { Modifier.animateItem() }
        // The size is read again on each recomposition. A list of one token gives false, so the
        // last token cannot be deleted.
        var enableDelete = tokens.value.size > 1

        // The delete action is rebuilt on every recomposition. The nickname updater is remembered
        // and is only recreated when state, tokens or onChanged change.
        var c1 = TokenDeleteAction(onChanged, state, coroutineScope, tokens, label, hint, onClick)
        var c2 = remember(state, tokens, onChanged) { TokenNicknameUpdater(tokens, state, onChanged) }

        DraggableTokenItem(
            modifier,
            dragState,
            isEditable,
            token,
            enableDelete,
            c1,
            c2,
        )
    }
}
