package app.mappers

import app.manage.favourites.FavouritesAdapter
import app.manage.favourites.PlaceRowViewHolder
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.functions.Function
import travel.nornerio.app.ui.views.EditablePlaceRowView

/**
 * A favourite row's delete click (kind 7) as the favourite the row shows when the click arrives:
 * the holder's state is read then, not when the row was built.
 */
class DeleteClickMapper(
    val view: EditablePlaceRowView,
    val holder: PlaceRowViewHolder,
    val adapter: FavouritesAdapter,
    val kind: Int
) : Function<Any, FavouriteItemModel> {
    override fun apply(click: Any): FavouriteItemModel = holder.state.item
}
