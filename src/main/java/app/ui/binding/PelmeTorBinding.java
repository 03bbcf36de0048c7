package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding built by ViewBindingDispatcher.kt, which checks the layout's views by id.
 */
public final class PelmeTorBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final ComposeView composeView;
    public final MaterialToolbar toolbar;

    public PelmeTorBinding(LinearLayout root, ComposeView composeView, MaterialToolbar toolbar) {
        this.root = root;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds the travel-token screen's root: its compose view and toolbar. Throws
     * NullPointerException naming the first view missing.
     */
    public static PelmeTorBinding bind(View rootView) {
        int id = 2131362094;
        ComposeView composeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            id = 2131363381;
            MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new PelmeTorBinding((LinearLayout) rootView, composeView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
