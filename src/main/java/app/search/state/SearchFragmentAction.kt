/*
 * Acts as a callback bound to a SearchFragment, and kind picks both the reaction and the type that
 * the argument is cast to. Kind 0 closes search in MainActivity and logs a back-button analytics
 * event. Kind 1 turns a TextChange into a SearchChanged action for the SearchViewModel. Other
 * kinds set the search bar's loading indicator from a view state.
 */
package app.search.state

import kotlin.NoWhenBranchMatchedException

import app.navigation.MainNavigator
import app.text.TextChange
import co.zenbevo.android.lib.analytics.AnalyticsModules
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.search.SearchFragment
import travel.nornerio.app.activities.main.search.SearchQuery
import travel.nornerio.app.activities.main.search.SearchViewModel

internal class SearchFragmentAction(
    val fragment: SearchFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(
        p1: Any?
    ) {
        when (kind) {
            0 -> {
                ((fragment.coordinator as MainNavigator).activity as MainActivity).showSearch(false)
                AnalyticsModules.logEvent(fragment.prefs, "search_back_button_tapped")
            }
            1 -> {
                // Null text becomes an empty string.
                val oldTextString = (p1 as TextChange).text?.toString() ?: ""
                // Only IdleState and SearchResults carry a query. Other states give null, which
                // never equals the new text, so a query is always sent in that case.
                val oldText =
                    when (val viewState = (fragment.viewModel as SearchViewModel).stateLiveData.value) {
                        is IdleState -> viewState.query.input
                        is SearchResults -> viewState.query.input
                        else -> null
                    }
                if (oldTextString != oldText) {
                    val query = SearchQuery(
                        input = oldTextString,
                        mapCoordinates = fragment.userViewModel.locationOrDefault(),
                        userCoordinates = null
                    )
                    when (val vmodel = (fragment.viewModel as SearchViewModel)) {
                        else -> vmodel.actionSubject.onNext(
                            SearchChanged(
                                query.copy(userCoordinates = vmodel.initialUserCoordinates)
                            )
                        )
                    }
                }
            }
            else -> {
                // LoadingState turns loading on, and error, idle and results states turn it off,
                // while EmptyState leaves it unchanged. Null or any other type throws.
                when (p1 as ComponentBase?) {
                    LoadingState -> fragment.binding.searchBar.setLoading(true)
                    is ErrorState,
                    is IdleState,
                    is SearchResults -> {
                        fragment.binding.searchBar.setLoading(false)
                    }
                    EmptyState -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
