package callbacks

import app.ui.binding.ScreenBinding
import app.ui.bindings.SearchOpened
import app.ui.bindings.editTextSearchBar
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a search bar button's click to the bar's event. Kind 8 (the button SearchBarView looks up
 * as its clear button, the bar's search button, shown while the text field is hidden): clears the
 * text field of the bar's binding and opens the search.
 */
class SearchBarFunction(
    val owner: Any,
    val kind: Int,
    val payload: Any
) : Function<Unit, Any> {

    override fun apply(t: Unit): Any = when (kind) {
        8 -> {
            (payload as ScreenBinding).editTextSearchBar.text.clear()
            SearchOpened
        }
        else -> throw IllegalArgumentException("SearchBarFunction kind $kind")
    }
}
