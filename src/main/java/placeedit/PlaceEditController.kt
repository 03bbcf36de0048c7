package placeedit

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

/** Edits the name of a favourite place; [model] holds the favourite being edited. */
class PlaceEditController(var model: PlaceEditModel)

/** The favourite a place edit starts from. */
class PlaceEditModel(val item: FavouriteItemModel)

/** The name the user gave the favourite, or null while it keeps the place's own name. */
fun FavouriteItemModel.customName(): String? = name.takeIf { it != label }

/** The place's own name, which a blank custom name goes back to. */
fun FavouriteItemModel.originalName(): String = label
