/*
 * Puts the search bar into its collapsed look and supplies the transition used to reach it. apply
 * turns loading off and shrinks the bar to wrap its content. Only the search button stays visible;
 * the back button is INVISIBLE, so it still takes space, while the close button, result text and
 * input field are GONE. createParams takes the base transition and sets its duration from the
 * searchbar_duration integer resource.
 */
package app.ui.bindings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util3.SearchBarState
import transitions.StateTransition
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.SearchBarView

object CollapsedSearchBarState : SearchBarState() {
    override fun apply(view: SearchBarView) {
        view.isLoading = false

        val layoutSearchBarBinding = view.binding

        val constraintSearchBar = layoutSearchBarBinding.constraintSearchBar
        // The params are changed on a local reference and then assigned back, because setting
        // layoutParams is what makes the view lay itself out again.
        val params = constraintSearchBar.layoutParams as ViewGroup.LayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        constraintSearchBar.layoutParams = params

        val buttonSearchBarBack = layoutSearchBarBinding.buttonSearchBarBack
        buttonSearchBarBack.visibility = View.INVISIBLE

        val buttonSearchBarClose = layoutSearchBarBinding.buttonSearchBarClose
        buttonSearchBarClose.visibility = View.GONE

        val buttonSearchBarSearch = layoutSearchBarBinding.buttonSearchBarSearch
        buttonSearchBarSearch.visibility = View.VISIBLE

        val textSearchResult = layoutSearchBarBinding.textSearchResult
        textSearchResult.visibility = View.GONE

        val editTextSearchBar = layoutSearchBarBinding.editTextSearchBar
        editTextSearchBar.visibility = View.GONE

        buttonSearchBarClose.contentDescription = view.context.getString(R.string.expandable_searchbar_more_cd)
    }

    override fun createParams(context: Context): StateTransition {
        val brightness = super.createParams(context)
        brightness.setDuration(context.resources.getInteger(R.integer.searchbar_duration))
        return brightness
    }

    /**
     * Any CollapsedSearchBarState equals any other; as a Kotlin object it has a single instance,
     * so the type check agrees with the identity check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollapsedSearchBarState) return false
        return true
    }

    override fun hashCode(): Int = 385639204

    override fun toString(): String = "Collapsed"
}
