/*
 * Binds an alerts screen layout as public final fields: a ConstraintLayout root, a ComposeView
 * host and a Material toolbar.
 */
package app.ui.binding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding built by ScreenBindingFunction.kt, which checks the layout's views by id.
 */
public final class AlertsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the three views unchecked.
     */
    public AlertsBinding(ConstraintLayout root, ComposeView composeView, MaterialToolbar toolbar) {
        this.root = root;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root with its ConstraintLayout type rather than View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
