/*
 * Binds the activity_purchase layout: a root LinearLayout holding a MaterialToolbar and the
 * FragmentContainerView that hosts purchase navigation. inflate never attaches during inflation;
 * it adds the root itself when attachToParent is set, then calls bind. bind looks the two children
 * up in a fixed order, and the first one not found ends it with a NullPointerException naming that
 * id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.ticketless.app.R;

/** View binding of layout activity_purchase, written in the style of the generated bindings: one field a view id. */
public final class ActivityPurchaseBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final FragmentContainerView purchaseNavHost;

    public ActivityPurchaseBinding(LinearLayout rootView, MaterialToolbar toolbar, FragmentContainerView purchaseNavHost) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.purchaseNavHost = purchaseNavHost;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPurchaseBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the view that failed.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when the toolbar was found; if the nav host is then missing, the
            // message names purchase_nav_host, not toolbar.
            id = R.id.purchase_nav_host;
            FragmentContainerView purchaseNavHost = ViewBindings.findChildViewById(rootView, id);
            if (purchaseNavHost == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPurchaseBinding((LinearLayout) rootView, toolbar, purchaseNavHost);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
