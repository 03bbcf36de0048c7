package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** The insets controller of the window a view is attached to. */
public final class InsetsControllers {

    private InsetsControllers() {
    }

    /** The controller of [view]'s window, or null when the view is in none. */
    @SuppressWarnings("deprecation")
    public static InsetsController of(View view) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        return controller == null ? null : new InsetsController(controller);
    }
}
