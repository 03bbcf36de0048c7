/*
 * Puts the search bar into its input look: full width, not loading, with the back button and the
 * input field shown. The search button is INVISIBLE rather than GONE, so it keeps its place in the
 * constraint layout while hidden. The close button and result text are removed. createParams
 * reuses the base transition but times it with searchbar_search_duration, not the resource the
 * collapsed state uses.
 */
package app.ui.bindings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util3.SearchBarState
import transitions.StateTransition
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.SearchBarView

object InputSearchBarState : SearchBarState() {
    override fun apply(view: SearchBarView) {
        view.isLoading = false

        val layoutSearchBarBinding = view.binding

        val constraintSearchBar = layoutSearchBarBinding.constraintSearchBar
        val params = constraintSearchBar.layoutParams as ViewGroup.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        constraintSearchBar.layoutParams = params

        val buttonSearchBarBack = layoutSearchBarBinding.buttonSearchBarBack
        buttonSearchBarBack.visibility = View.VISIBLE

        val buttonSearchBarClose = layoutSearchBarBinding.buttonSearchBarClose
        buttonSearchBarClose.visibility = View.GONE

        val buttonSearchBarSearch = layoutSearchBarBinding.buttonSearchBarSearch
        buttonSearchBarSearch.visibility = View.INVISIBLE

        val textSearchResult = layoutSearchBarBinding.textSearchResult
        textSearchResult.visibility = View.GONE

        val editTextSearchBar = layoutSearchBarBinding.editTextSearchBar
        editTextSearchBar.visibility = View.VISIBLE

        // The close button is GONE here, yet it still gets the same "more" description as in the
        // collapsed state.
        buttonSearchBarClose.contentDescription = view.context.getString(R.string.expandable_searchbar_more_cd)
    }

    override fun createParams(context: Context): StateTransition {
        val brightness = super.createParams(context)
        brightness.setDuration(context.resources.getInteger(R.integer.searchbar_search_duration))
        return brightness
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputSearchBarState) return false
        return true
    }

    override fun hashCode(): Int = -176105705

    override fun toString(): String = "Input"
}
