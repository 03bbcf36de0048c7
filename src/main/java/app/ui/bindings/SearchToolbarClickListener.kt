/*
 * Click listener that sets a SearchToolbarView to SEARCHING for variant 0 and to IDLE for any
 * other variant.
 */
package app.ui.bindings

import android.view.View
import travel.nornerio.app.ui.views.SearchToolbarView

class SearchToolbarClickListener(val value: SearchToolbarView, val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) = when (variant) {
        0 -> value.setSearchState(SearchToolbarView.State.SEARCHING)
        else -> value.setSearchState(SearchToolbarView.State.IDLE)
    }
}
