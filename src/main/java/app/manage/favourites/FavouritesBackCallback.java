package app.manage.favourites;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function0;

public final class FavouritesBackCallback extends OnBackPressedCallback {

    public final Function0<?> navigateBack;

    public FavouritesBackCallback(Function0<?> navigateBack) {
        // Passes true to OnBackPressedCallback; each handled back press calls the fragment's back handling.
        super(true);
        this.navigateBack = navigateBack;
    }

    @Override
    public final void handleOnBackPressed() {
        navigateBack.invoke();
    }

}
