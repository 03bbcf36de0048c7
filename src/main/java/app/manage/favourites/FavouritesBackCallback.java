package app.manage.favourites;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import travel.ticketless.app.activities.manageFavourites.ManageFavouritesFragment;

public final class FavouritesBackCallback extends OnBackPressedCallback {

    public final Function0<?> navigateBack;

    public FavouritesBackCallback(Function0<?> navigateBack) {
        // Passes true to OnBackPressedCallback; each handled back press calls the fragment's back handling.
        super(true);
        this.navigateBack = navigateBack;
    }

    /** The manage favourites screen's back: its own back handling (ManageFavouritesFragment.navigateBack). */
    public FavouritesBackCallback(ManageFavouritesFragment fragment) {
        this(() -> {
            fragment.navigateBack();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void handleOnBackPressed() {
        navigateBack.invoke();
    }

}
