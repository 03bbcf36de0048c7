/*
 * The favourites screen controller is a LocatableAdapter that also meets the screen contract, and
 * it passes its icon provider and dispatcher straight to the adapter.
 */
package app.favourites.screens;

import app.dispatch.ItemDispatcher;
import icons.IconProvider;
import app.list.diff.LocatableAdapter;

public final class FavouritesScreenController extends LocatableAdapter implements FavouritesScreenContract {

    public FavouritesScreenController(IconProvider iconProvider, ItemDispatcher parent) {
        super(iconProvider, parent);
    }

}
