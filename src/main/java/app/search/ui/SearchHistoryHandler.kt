/*
 * Handles the search history screen through one callback whose mode, fixed at construction,
 * decides how each value is read: mode 0 casts it to a ComponentBase state and any other mode
 * casts it to a ComponentEvents event, so a value of the other kind fails the cast. For state, an
 * IdleState's history goes to the fragment's adapter, and either the list or an empty notice in
 * the error view is shown; any other state clears the list. A tapped history entry with a location
 * is selected on the SearchViewModel, and navigation then depends on the current destinations of
 * the search and main nav controllers. A removal deletes the entry through the repository on the
 * io scheduler, and the view model keeps the resulting disposable.
 */
package app.search.ui

import android.view.View
import app.journey.nodelist.LanveNoViewModel2
import app.search.state.ComponentEvents
import app.list.diff.HistoryItem
import app.list.diff.RemoveItem
import app.navigation.MainNavigator
import app.search.state.ComponentBase
import app.search.state.IdleState
import app.util2.hideKeyboard
import app.util2.submitItems
import co.zenbevo.android.lib.analytics.logEvent
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable
import searchhistory.SearchHistoryRepository
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.search.SearchViewModel
import travel.nornerio.app.activities.main.search.results.SearchHistoryFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

// Mode 0 renders the history state, any other mode handles the list's events
class SearchHistoryHandler(val fragment: SearchHistoryFragment, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as ComponentBase
                val adapter = fragment.adapter
                if (state is IdleState) {
                    adapter.submitItems(state.history)
                    // The recycler is made visible first and hidden again below only when the
                    // history is empty, so a non-empty history ends with the list shown and the
                    // error view gone.
                    fragment.binding.recyclerSearchHistory.visibility = View.VISIBLE
                    fragment.binding.errorViewHistory.visibility = if (state.history.isEmpty()) View.VISIBLE else View.GONE
                    // An empty history turns the error view into a notice with an icon and a
                    // message, with no title and no button.
                    if (state.history.isEmpty()) {
                        fragment.binding.recyclerSearchHistory.visibility = View.GONE
                        val errorView = fragment.binding.errorViewHistory
                        errorView.setIconDrawable(2131231078)
                        errorView.setErrorTitle(null)
                        errorView.setErrorMessage(fragment.getString(2132018570))
                        errorView.setButtonText(null)
                    }
                } else {
                    // Any non-idle state leaves the adapter empty and hides the error view, and
                    // leaves the recycler's visibility as it was.
                    adapter.submitItems(emptyList())
                    fragment.binding.errorViewHistory.visibility = View.GONE
                }
            }
            else -> {
                val event = value as ComponentEvents
                when (event) {
                    is HistoryItem -> {
                        val model = event.model
                        val historyItem = model.historyItem
                        // Entries without a location are ignored completely, so no selection,
                        // navigation or analytics event happens for them.
                        if (historyItem.item.location != null) {
                            val viewModel = fragment.viewModel as SearchViewModel
                            // The selection is stored on the view model before any navigation
                            // step, whichever branch below runs.
                            viewModel.selectItem(historyItem.item)

                            //navigate
                            val currentTime = fragment.clock.millis()
                            val mainNavigator = fragment.mainNavigator as MainNavigator
                            // Only the results and history destinations of the search graph lead
                            // anywhere; a null controller, a null destination or any other id
                            // skips navigation but still logs the tap.
                            when (mainNavigator.getSearchNavController()?.currentDestination?.id) {
                                R.id.searchResultsFragment -> {
                                    // A tap from the results screen hands the item and the clock's
                                    // current time to the navigator.
                                    mainNavigator.onSearchResult(historyItem.item, currentTime)
                                }
                                R.id.searchHistoryFragment -> {
                                    val activity = mainNavigator.activity
                                    activity.hideKeyboard()
                                    // From the history screen, the main graph's destination
                                    // decides the entry's role: on the node selection screens it
                                    // becomes the destination, on the planner or disambiguation
                                    // screens it becomes the origin, and on any other screen
                                    // nothing more happens.
                                    when (mainNavigator.getMainNavController()?.currentDestination?.id) {
                                        R.id.selectNodeFragment, R.id.selectNodeSearchFragment -> {
                                            (activity.lanveNo as LanveNoViewModel2).setDestination(
                                                SelectNodeContract.NodeModel.SearchResult(
                                                    historyItem.item, true,
                                                    model.customName
                                                )
                                            )

                                            // The destination is read again to pick the follow-up
                                            // step: on the node selection screen the journey map
                                            // opens only if an origin is already set, and
                                            // otherwise the map panel is hidden, while the search
                                            // variant just goes back.
                                            when (mainNavigator.getMainNavController()?.currentDestination?.id) {
                                                R.id.selectNodeFragment -> {
                                                    if ((activity.lanveNo as LanveNoViewModel2).hasOriginSelected()) {
                                                        mainNavigator.openJourneyMap()
                                                    } else {
                                                        mainNavigator.setMapPanelVisible(false)
                                                    }
                                                }
                                                R.id.selectNodeSearchFragment -> {
                                                    mainNavigator.navigateBack()
                                                }
                                            }
                                        }
                                        R.id.rootPlannerFragment, R.id.routeDisambiguationFragment -> {
                                            (activity.lanveNo as LanveNoViewModel2).setOrigin(
                                                SelectNodeContract.NodeModel.SearchResult(
                                                    historyItem.item, true,
                                                    model.customName
                                                )
                                            )

                                            // Once the origin is set, the planner root opens the
                                            // journey map, while the disambiguation screen goes
                                            // back.
                                            when (mainNavigator.getMainNavController()?.currentDestination?.id) {
                                                R.id.rootPlannerFragment -> {
                                                    mainNavigator.openJourneyMap()
                                                }
                                                R.id.routeDisambiguationFragment -> {
                                                    mainNavigator.navigateBack()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This is logged for every located entry, whether or not a navigation
                            // branch matched.
                            logEvent(fragment.requireContext(), "search_history_item_tapped")
                        }
                    }
                    is RemoveItem -> {
                        val viewModel = fragment.viewModel as SearchViewModel
                        val model = event.model
                        // The repository is reached through the view model, and the item deleted
                        // is the removal event's model item.
                        val repository = viewModel.searchHistoryRepository as SearchHistoryRepository
                        val item = model.item
                        // CompletableFromCallable runs the callable at subscription time, on the
                        // io scheduler; a failed deletion is ignored.
                        val disposable = CompletableFromCallable(Callable { repository.deleteItem(item) })
                            .subscribeOn(Schedulers.io())
                            .subscribe({}, {})
                        // Adding the subscription to the view model's composite disposable means
                        // that disposing the container also disposes this deletion.
                        viewModel.compositeDisposable.add(disposable)
                    }
                }
            }
        }
    }
}
