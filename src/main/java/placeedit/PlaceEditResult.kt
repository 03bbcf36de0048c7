package placeedit

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

/** The favourite as the edit leaves it. */
data class PlaceEditResult(val model: FavouriteItemModel)
