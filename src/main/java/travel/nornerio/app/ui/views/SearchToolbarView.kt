package travel.nornerio.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged

/**
 * The operators list's toolbar: collapsed it shows no search field, expanded it shows the field
 * the query is typed in. The agencies screen reads its state; its search button sets it.
 */
class SearchToolbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /** Two states: analytics reports ordinal 0 as "ended" and 1 as "started". */
    enum class State {
        COLLAPSED, EXPANDED;

        companion object {
            @JvmField val IDLE = COLLAPSED
            @JvmField val SEARCHING = EXPANDED
        }
    }

    private val searchField = EditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    private var state = State.COLLAPSED
    val searchState: State get() = state

    private var searchStateListener: ((Boolean) -> Unit)? = null

    init {
        setSearchState(State.COLLAPSED)
    }

    fun setSearchState(state: State) {
        val changed = this.state != state
        this.state = state
        searchField.visibility = if (state == State.EXPANDED) VISIBLE else GONE
        if (changed) searchStateListener?.invoke(state == State.EXPANDED)
    }

    /** [listener] gets the query each time the search field's text changes. */
    fun setOnSearchQueryChangedListener(listener: (String) -> Unit) {
        searchField.doAfterTextChanged { listener(it?.toString().orEmpty()) }
    }

    /** [listener] gets true when the search opens and false when it closes. */
    fun setOnSearchStateChangedListener(listener: (Boolean) -> Unit) {
        searchStateListener = listener
    }
}
