package app.ui.bindings

/**
 * What the search bar reports to the map: it was opened (its result text tapped), closed (back
 * or close tapped), or its text was edited.
 */
sealed class SearchEvent

object SearchOpened : SearchEvent() {
    override fun toString(): String = "SearchOpened"
}

object SearchClosed : SearchEvent() {
    override fun toString(): String = "SearchClosed"
}

/** The search bar's text as the user typed it. */
data class SearchEventInput(val text: CharSequence) : SearchEvent()

/** The search bar's opened event under the name its click mapper emits it as. */
typealias WeekdayLabelSource = SearchOpened

/** The search bar's closed event under the name its click mapper emits it as. */
typealias LazyRecipientCombiner = SearchClosed
