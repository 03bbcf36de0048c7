/*
 * Holds the three views of a layout whose root is a LinearLayout, containing a ComposeView and a
 * MaterialToolbar. The constructor stores them as given, and getRoot returns the root as a
 * LinearLayout rather than a plain View.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding built by ModuleLambda.kt, which checks the layout's views by id.
 */
public final class TripHistoryBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final ComposeView composeview;
    public final MaterialToolbar toolbar;

    public TripHistoryBinding(LinearLayout root, ComposeView composeview, MaterialToolbar toolbar) {
        this.root = root;
        this.composeview = composeview;
        this.toolbar = toolbar;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
