package app.mappers

import app.manage.favourites.FavouritesAdapter
import app.manage.favourites.PlaceRowViewHolder
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.functions.Function
import java.time.ZonedDateTime

/**
 * A favourite row's edited name (kind 4) as the row's favourite renamed, stamped with the adapter's
 * clock. An emptied field gives the favourite back its own label, which the row shows as the hint.
 */
class TextChangeMapper(
    val holder: PlaceRowViewHolder,
    val kind: Int,
    val adapter: FavouritesAdapter
) : Function<String, FavouriteItemModel> {
    override fun apply(text: String): FavouriteItemModel {
        val item = holder.state.item
        return item.copy(null, text.ifEmpty { item.label }, ZonedDateTime.now(adapter.clock))
    }
}
