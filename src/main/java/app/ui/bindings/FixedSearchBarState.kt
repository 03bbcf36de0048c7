/*
 * Puts the search bar into a full-width loading state with the input field shown and the back,
 * search and result views removed. Unlike the collapsed and input states, it sets isLoading to
 * true and keeps the base createParams, so the transition is not retimed.
 */
package app.ui.bindings

import android.view.View
import android.view.ViewGroup
import app.util3.SearchBarState
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.SearchBarView

object FixedSearchBarState : SearchBarState() {
    override fun apply(view: SearchBarView) {
        view.isLoading = true

        val layoutSearchBarBinding = view.binding

        val constraintSearchBar = layoutSearchBarBinding.constraintSearchBar
        val params = constraintSearchBar.layoutParams as ViewGroup.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        constraintSearchBar.layoutParams = params

        val buttonSearchBarBack = layoutSearchBarBinding.buttonSearchBarBack
        buttonSearchBarBack.visibility = View.GONE

        val buttonSearchBarClose = layoutSearchBarBinding.buttonSearchBarClose
        // The close button follows the field's text. With null, empty or whitespace-only text it
        // is GONE, otherwise VISIBLE; for example, " " hides it and "a" shows it.
        buttonSearchBarClose.visibility = if (layoutSearchBarBinding.editTextSearchBar.text.isNullOrBlank()) View.GONE else View.VISIBLE

        val buttonSearchBarSearch = layoutSearchBarBinding.buttonSearchBarSearch
        buttonSearchBarSearch.visibility = View.GONE

        val textSearchResult = layoutSearchBarBinding.textSearchResult
        textSearchResult.visibility = View.GONE

        val editTextSearchBar = layoutSearchBarBinding.editTextSearchBar
        editTextSearchBar.visibility = View.VISIBLE

        // The close description string is used only here; the other two states set the "more"
        // string instead.
        buttonSearchBarClose.contentDescription = view.context.getString(R.string.expandable_searchbar_close_cd)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedSearchBarState) return false
        return true
    }

    override fun hashCode(): Int = -179018047

    override fun toString(): String = "Fixed"
}
