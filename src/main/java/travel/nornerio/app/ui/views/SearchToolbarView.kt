package travel.nornerio.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import travel.nornerio.app.R

/**
 * The operators list's toolbar: collapsed it shows no search field, expanded it shows the field
 * the query is typed in. The agencies screen reads its state; its search button switches it.
 */
class SearchToolbarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /** Two states: analytics reports ordinal 0 as "ended" and 1 as "started". */
    enum class State {
        COLLAPSED, EXPANDED;

        companion object {
            @JvmField val IDLE = COLLAPSED
            @JvmField val SEARCHING = EXPANDED
        }
    }

    private val searchField = EditText(context).also {
        it.id = R.id.search_field
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private val searchButton = Button(context).also {
        it.setText(R.string.search_transaction_name)
        it.setOnClickListener { setSearchState(if (state == State.EXPANDED) State.COLLAPSED else State.EXPANDED) }
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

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
