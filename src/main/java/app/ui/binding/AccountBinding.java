/*
 * Holds the three views of an account screen's layout as public final fields: a vertical
 * LinearLayout root, the Compose host inside it and a Material toolbar.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class AccountBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final ComposeView composeView;
    public final MaterialToolbar toolbar;

    public AccountBinding(LinearLayout root, ComposeView composeView, MaterialToolbar toolbar) {
        this.root = root;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to the LinearLayout root, so callers need no cast.
     */
    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
