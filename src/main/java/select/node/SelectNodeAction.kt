/*
 * Fragment callback whose kind picks the action. Kind 0 applies a typed query and logs a search
 * event, kind 2 replays the query, and kind 3 handles search-list clicks. Kind 1 and kinds above 3
 * fill analytics parameters with a where value. Kind 0 builds a kind-1 instance to fill its
 * event's parameters, so the two are used together.
 */
package select.node

import analytics.AnalyticsParams
import co.zenbevo.android.lib.analytics.AnalyticsLogging
import history.DeleteHistoryItem
import history.SearchHistoryStore
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import searchlist.HistoryDeleteClick
import searchlist.HistoryItemClick
import searchlist.SuggestionClick
import selectnode.SelectNodeViewModel
import app.lambdas2.LambdaDispatcher
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.common.SelectNodeFragment

class SelectNodeAction(private val fragment: SelectNodeFragment, private val kind: Int)
    : ((Any) -> Unit) {

    override fun invoke(it: Any) {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                // The query is applied first; the logged event's where value is the fragment's
                // analytics name.
                fragment.onQueryChanged(it as String)
                fragment.getAnalytics().log("jp_search_triggered", SelectNodeAction(fragment, 1))
            }
            1 -> {
                (it as AnalyticsParams).put("where", fragment.getAnalyticsName())
            }
            2 -> {
                fragment.replayQuery()
            }
            3 -> {
                // Click types other than these three are ignored.
                when (it) {
                    is HistoryDeleteClick -> {
                        // The deleted entry is wrapped as a history result marked true with no
                        // extra data, so its search item can reach the delete.
                        val result = SelectNodeContract.NodeModel.SearchResult(it.entry.item, true, null)
                        val viewModel = fragment.getViewModel() as SelectNodeViewModel
                        val historyStore = viewModel.searchHistoryRepository as SearchHistoryStore
                        // The delete runs as a completable from a callable; its disposable is kept
                        // in the view model's composite disposable.
                        val disposable = CompletableFromCallable(DeleteHistoryItem(historyStore, result.searchItem)).subscribe()
                        viewModel.compositeDisposable.add(disposable)
                        AnalyticsLogging.logEvent(fragment.getAnalytics(), "jp_history_item_deleted")
                    }
                    is HistoryItemClick -> {
                        val data = it.row
                        fragment.onNodeSelected(SelectNodeContract.NodeModel.SearchResult(data.entry.item, true, data.extra))
                        fragment.getAnalytics().log(fragment.selectedEvent, LambdaDispatcher(23))
                    }
                    is SuggestionClick -> {
                        val data = it.row
                        // Suggestions use the row's item directly and mark the result false,
                        // unlike history clicks.
                        fragment.onNodeSelected(SelectNodeContract.NodeModel.SearchResult(data.item, false, data.extra))
                        fragment.getAnalytics().log(fragment.selectedEvent, LambdaDispatcher(20))
                    }
                }
            }
            else -> {
                (it as AnalyticsParams).put("where", fragment.getNodeType())
            }
        }
    }

}
