package app.handlers

import app.manage.favourites.PlaceRowViewHolder
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes a favourite row's text change (kind 13) only while the row holds the focus, that is while
 * the user types: the text a bind sets on a recycled row is not an edit.
 */
class TextChangeHandler(
    val kind: Int,
    val holder: PlaceRowViewHolder
) : Predicate<Any> {
    override fun test(text: Any): Boolean = holder.itemView.hasFocus()
}
