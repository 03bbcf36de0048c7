/*
 * Holds a purchase bar's two FrameLayout holders, cachedCvvHolder and cvvContainer, under a
 * LinearLayout root; both fields are final.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class PurchaseBarPaymentBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final FrameLayout cachedCvvHolder;
    public final FrameLayout cvvContainer;

    /**
     * Both holders share the FrameLayout type, so passing them in swapped order compiles but binds
     * each field to the other view.
     */
    public PurchaseBarPaymentBinding(LinearLayout root, FrameLayout cachedCvvHolder, FrameLayout cvvContainer) {
        this.root = root;
        this.cachedCvvHolder = cachedCvvHolder;
        this.cvvContainer = cvvContainer;
    }

    /**
     * Returns the LinearLayout itself, typed, not widened to View.
     */
    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
