package app.manage.favourites;

import app.backpress.BackPressCallback;
import travel.ticketless.app.activities.manageFavourites.ManageFavouritesFragment;

public final class FavouritesBackCallback extends BackPressCallback {

    public final ManageFavouritesFragment fragment;

    public FavouritesBackCallback(ManageFavouritesFragment fragment) {
        // Passes true to BackPressCallback; each handled back press calls fragment.navigateBack.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.navigateBack();
    }

}
