package favouritemapping

import app.favourites.mapping.FavouritesRepository
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.functions.Function

/**
 * The map's merged favourite-list mapper, picked by [kind]. Kind 9 keeps, of the stored
 * favourites, those whose item id is one of [ids]. Another kind throws.
 */
class FavouriteListMapper(
    private val ids: List<*>,
    private val kind: Int,
    private val repository: FavouritesRepository,
) : Function<List<FavouriteItemModel>, List<FavouriteItemModel>> {
    override fun apply(favourites: List<FavouriteItemModel>): List<FavouriteItemModel> = when (kind) {
        9 -> favourites.filter { it.id in ids }
        else -> throw IllegalStateException("FavouriteListMapper has no kind $kind")
    }
}
