package app.clicks

import app.list.diff.FavouriteItem
import app.list.diff.FavouriteViewHolder
import app.list.diff.HistoryItem
import app.list.diff.HistoryModelItem
import app.list.diff.RemoveItem
import app.list.diff.SearchItem
import app.list.diff.SearchLocatable
import app.list.diff.SearchRowViewHolder
import app.list.diff.TransitStopItem
import app.list.diff.TransitStopLocatable
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a click on a locatable row into the event its list handles, built from the item the row
 * shows at the moment of the click:
 * - 0: a favourite row, [FavouriteItem];
 * - 2: the end icon of a history row, [RemoveItem] of its history entry;
 * - 3: a search result row, [SearchItem];
 * - 22: a history row, [HistoryItem];
 * - 23: a transit stop row, [TransitStopItem].
 */
class RowClickMapper(private val kind: Int, private val holder: Any) : Function<Any, Any> {
    override fun apply(click: Any): Any = when (kind) {
        0 -> FavouriteItem((holder as FavouriteViewHolder).model)
        2 -> RemoveItem(((holder as SearchRowViewHolder).boundModel as HistoryModelItem).item)
        3 -> SearchItem((holder as SearchRowViewHolder).boundModel as SearchLocatable)
        22 -> HistoryItem((holder as SearchRowViewHolder).boundModel as HistoryModelItem)
        23 -> TransitStopItem((holder as SearchRowViewHolder).boundModel as TransitStopLocatable)
        else -> throw IllegalArgumentException("RowClickMapper kind $kind")
    }
}
