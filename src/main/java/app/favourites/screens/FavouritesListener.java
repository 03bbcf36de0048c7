/*
 * Callbacks a favourites screen raises when it is cancelled, refreshed or has a favourite item
 * chosen.
 */
package app.favourites.screens;

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel;

public interface FavouritesListener {

    void onCancel();

    void onRefresh();

    void onItemSelected(FavouriteItemModel item);
}
