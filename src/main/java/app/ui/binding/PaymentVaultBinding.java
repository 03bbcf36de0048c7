package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class PaymentVaultBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitle;

    public PaymentVaultBinding(ConstraintLayout root, MaterialToolbar toolbar, TextView toolbarNameView) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarNameView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the payment vault screen's root: the fragment container must exist (not kept), then
     * the toolbar and its name view. Throws NullPointerException naming the first view missing.
     */
    public static PaymentVaultBinding bind(View rootView) {
        int id = 2131362754;
        if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
            id = 2131362866;
            MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = 2131362867;
                TextView toolbarNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbarNameView != null) {
                    return new PaymentVaultBinding((ConstraintLayout) rootView, toolbar, toolbarNameView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
