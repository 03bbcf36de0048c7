package favouriteedit

import co.zenbevo.android.lib.favourites_api.model.FavouriteModel

/** The favourite being edited ([model]'s item). */
class FavouriteEditor(var model: Model) {
    /** The edit's state: the favourite as saved. */
    class Model(val item: FavouriteModel)
}
