package results

import app.list.diff.DiffItem
import app.resource.ValueHolder

/** The saved-stops list in its load state (LoadingState while the favourites sync runs). */
typealias LoadResult = ValueHolder<FavouriteRows>

/** The rows of the saved-stops list, as its adapter shows them. */
data class FavouriteRows(val items: List<DiffItem>)
