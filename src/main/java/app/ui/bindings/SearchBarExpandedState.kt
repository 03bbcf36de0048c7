/*
 * Singleton search-bar state that shows the result text with the search and close buttons and
 * hides the text field. createBehavior reuses the parent's behaviour with a duration from
 * resources, and apply lays the bar out for this state.
 */
package app.ui.bindings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.behavior.StateBehavior
import app.util3.SearchBarState
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.SearchBarView

object SearchBarExpandedState : SearchBarState() {

    override fun createBehavior(context: Context): StateBehavior {
        return super.createBehavior(context)
            .also { it.setDuration(context.resources.getInteger(R.integer.duration_search_bar_animation)) }
    }

    override fun apply(view: SearchBarView) {
        with(view) {
            isLoading = false
            with(binding) {
                // Reassigned, not just mutated, so the view picks up the full-width parameters.
                constraintSearchBar.layoutParams = constraintSearchBar.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                // INVISIBLE rather than GONE keeps the back button's space in the layout.
                buttonSearchBarBack.visibility = View.INVISIBLE
                buttonSearchBarClose.visibility = View.VISIBLE
                buttonSearchBarSearch.visibility = View.VISIBLE
                textSearchResult.visibility = View.VISIBLE
                editTextSearchBar.visibility = View.GONE
                buttonSearchBarClose.contentDescription = context.getString(R.string.a11y_label_close_search)
            }
        }
    }

    /**
     * Any SearchBarExpandedState counts as equal, matching the fixed hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchBarExpandedState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -914869648

    override fun toString() = "Result"
}
