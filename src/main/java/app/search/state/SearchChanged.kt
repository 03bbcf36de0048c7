/*
 * Component state holding a changed SearchQuery, emitted by SearchFragmentAction kind 1.
 */
package app.search.state

import travel.nornerio.app.activities.main.search.SearchQuery

internal data class SearchChanged(
    val query: SearchQuery
) : ComponentState()
