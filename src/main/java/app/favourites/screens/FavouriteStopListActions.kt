package app.favourites.screens

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

/**
 * The saved-stops list's actions, carried out by the screen's [listener]: signing in (its cancel
 * step opens sign-in), picking the favourite of a tapped row among [favourites], and the list's
 * action, which opens the management of the favourites (its refresh step).
 */
class FavouriteStopListActions(
    private val listener: FavouritesListener,
    private val favourites: () -> List<FavouriteItemModel>,
) {
    fun onSignInTapped() = listener.onCancel()

    /** A row whose favourite is no longer listed picks nothing. */
    fun onRowClicked(id: String) {
        favourites().firstOrNull { it.id == id }?.let(listener::onItemSelected)
    }

    fun onActionClicked() = listener.onRefresh()
}
