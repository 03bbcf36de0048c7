package checkout;

import android.app.Activity;
import app.error.UiEventHandler;

/**
 * Adds nothing to UiEventHandler.
 */
public interface PromptMarker extends UiEventHandler {

    /**
     * Where the probable-purchase dialog's button leads: the payment probably went through, so the
     * user is taken to see their tickets.
     */
    Route probablePurchase();

    /** A screen the purchase bar opens from the hosting activity. */
    interface Route {
        void navigate(Activity activity);
    }
}
