package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import flows.EventSink
import lists.ListActions
import lists.ListCallbacks
import lists.MutableListState

/**
 * The list's rows (the LazyColumn content of ContentRenderer's list): one row per item through
 * [callbacks]; once the last row is shown and no load runs, [actions] is asked for more.
 */
class ListContent(
    private val state: MutableListState,
    private val callbacks: ListCallbacks,
    private val events: EventSink,
    private val actions: ListActions,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = state.value.items
        scope.items(items.size) { index ->
            callbacks.Item(items[index], events)
            if (index == items.lastIndex) {
                LaunchedEffect(items.size) {
                    if (!state.value.loading) actions.loadMore()
                }
            }
        }
    }
}
