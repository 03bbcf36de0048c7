package listeners

import androidx.recyclerview.widget.AsyncListDiffer
import app.manage.favourites.FavouriteListItem
import app.manage.favourites.FavouritesAdapter

/**
 * The favourites adapter's differ listener, as ListAdapter registers its own: each committed list
 * is handed to the adapter's onCurrentListChanged.
 */
class CurrentListListener(val adapter: FavouritesAdapter) : AsyncListDiffer.ListListener<FavouriteListItem> {
    override fun onCurrentListChanged(previousList: List<FavouriteListItem>, currentList: List<FavouriteListItem>) {
        adapter.onCurrentListChanged(previousList, currentList)
    }
}
