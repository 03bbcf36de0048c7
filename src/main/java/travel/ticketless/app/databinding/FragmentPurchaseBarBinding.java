/*
 * Builds and holds a typed handle on the fragment_purchase_bar layout. Each inflate overload turns
 * the layout resource into views and passes the root to bind, which looks up the one required
 * child and wraps it together with the root. A layout without that child fails in bind with a
 * NullPointerException naming the missing resource.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_purchase_bar, written in the style of the generated bindings: one field a view id. */
public final class FragmentPurchaseBarBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View icon;

    public FragmentPurchaseBarBinding(LinearLayout rootView, View icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout params
        // without attaching it. Attaching is done separately below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_purchase_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            return new FragmentPurchaseBarBinding((LinearLayout) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
