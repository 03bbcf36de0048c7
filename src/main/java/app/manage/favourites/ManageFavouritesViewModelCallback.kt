package app.manage.favourites

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

/**
 * Results handed back to the manage favourites view model. Kind 0 (the delete's result): the list
 * without the deleted favourite becomes the query list.
 */
class ManageFavouritesViewModelCallback(
    val viewModel: ManageFavouritesViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.queryChanges.onNext(value as List<FavouriteItemModel>)
    }
}
