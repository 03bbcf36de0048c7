/*
 * Handles the search results screen through one callback whose mode, fixed at construction, picks
 * its role: mode 0 treats each value as a list event and acts on taps of results that have a
 * location, and any other mode treats it as a ComponentBase state. A state is first logged at
 * debug level when the logger allows it. It then sets the visibility of the recycler, the error
 * view and the idle container, and replaces the adapter's items to match. A tapped result is
 * selected on the SearchViewModel and passed, with the clock's current time, to the navigator
 * before the tap is logged for analytics.
 */
package app.search.ui

import android.view.View
import app.search.state.ComponentEvents
import app.list.diff.LocatableAdapter
import app.list.diff.SearchItem
import app.logging2.LogMessage
import app.logging2.Logger2
import app.navigation.MainNavigator
import app.search.state.ComponentBase
import app.search.state.ErrorState
import app.search.state.IdleState
import app.search.state.LoadingState
import app.search.state.SearchResults
import app.util2.fadeIn
import app.util2.submitItems
import app.util2.toErrorModel
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.search.SearchViewModel
import travel.nornerio.app.activities.main.search.results.SearchResultsFragment

// Mode 0 handles the list's events, any other mode renders the search state
class SearchResultsHandler(val fragment: SearchResultsFragment, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as ComponentEvents
                // Events other than SearchItem are ignored, as are results without a location.
                if (event is SearchItem) {
                    val model = event.model
                    if (model.item.location != null) {
                        val viewModel = fragment.viewModel as SearchViewModel
                        val item = model.item
                        viewModel.selectItem(item)
                        val currentTime = fragment.clock.millis()
                        (fragment.mainNavigator as MainNavigator).onSearchResult(item, currentTime)
                        logEvent(fragment.requireContext(), "search_result_tapped")
                    }
                }
            }
            else -> {
                val uiState = value as ComponentBase
                val level = LogLevel.DEBUG
                // The stack trace and the message are built only when debug logging is on, so they
                // cost nothing otherwise.
                if (Logger2.isEnabled(level)) {
                    // Frame 4 is the caller of interest, otherwise the deepest available frame
                    val elements = Thread.currentThread().stackTrace
                    // For example, with 3 frames the last one, index 2, is used; with 7 frames
                    // index 4 is used; with none, the method is reported as n/a and the line as
                    // -1.
                    val element = if (elements.isEmpty()) {
                        null
                    } else if (elements.size <= 4) {
                        elements[elements.size - 1]
                    } else {
                        elements[4]
                    }
                    val message = "=== New Search state -> $uiState"
                    // The class reported is always SearchResultsFragment, while the method and
                    // line come from the chosen frame.
                    Logger2.log(
                        LogMessage(
                            message, level, Date(), Thread.currentThread().id, Thread.currentThread().name,
                            null, null, SearchResultsFragment::class.java,
                            element?.methodName ?: "n/a", element?.lineNumber ?: -1
                        )
                    )
                }
                when (uiState) {
                    is LoadingState -> {
                        val binding = fragment.binding
                        // Loading hides all three views but leaves the adapter's content
                        // untouched.
                        binding.recyclerView.visibility = View.GONE
                        binding.errorView.visibility = View.GONE
                        binding.containerIdle.visibility = View.GONE
                    }
                    is ErrorState -> {
                        val binding = fragment.binding
                        // Stale results are cleared before the error model built from the
                        // throwable is shown, fading in over 200.
                        fragment.adapter.submitItems(emptyList())
                        binding.containerIdle.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        val errorModel = fragment.viewModelFactory.toErrorModel(uiState.throwable)
                        binding.errorView.set(errorModel)
                        binding.errorView.fadeIn(200L)
                    }
                    is IdleState -> {
                        val binding = fragment.binding
                        // Idle shows only the idle container and empties the adapter.
                        binding.containerIdle.visibility = View.VISIBLE
                        fragment.adapter.submitItems(emptyList())
                        binding.recyclerView.visibility = View.GONE
                        binding.errorView.visibility = View.GONE
                    }
                    is SearchResults -> {
                        // Every results state hides the idle container, whether or not it has
                        // items.
                        fragment.binding.containerIdle.visibility = View.GONE
                        when {
                            uiState.items.isEmpty() -> {
                                val binding = fragment.binding
                                (fragment.adapter as LocatableAdapter).submitList(emptyList()) {
                                    binding.recyclerView.scrollToPosition(0)
                                }
                                binding.recyclerView.visibility = View.GONE
                                // An empty result is shown as a notice in the error view, with an
                                // icon and a message but no title and no button.
                                binding.errorView.setIconDrawable(R.drawable.ic_google_maps_location_pin)
                                binding.errorView.setErrorTitle(null)
                                binding.errorView.setErrorMessage(fragment.getString(R.string.search_result_empty))
                                binding.errorView.setButtonText(null)
                                binding.errorView.fadeIn(200L)
                            }
                            else -> {
                                val binding = fragment.binding
                                // Non-empty results replace the adapter content and show the list,
                                // hiding any earlier error or empty notice.
                                fragment.adapter.submitItems(uiState.items)
                                binding.errorView.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
}
