/*
 * Wraps the inflated fragment_map_layers tree: inflate builds the views and passes the root to
 * bind, which finds the single ComposeView and returns a holder of it and the root, or throws if
 * the ComposeView is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_map_layers, written in the style of the generated bindings: one field a view id. */
public final class FragmentMapLayersBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Hosts Compose content inside this view layout, and bind guarantees it is non-null.
     */
    public final ComposeView compose;

    public FragmentMapLayersBinding(LinearLayout rootView, ComposeView compose) {
        this.rootView = rootView;
        this.compose = compose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMapLayersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMapLayersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so its layout params apply to the root
        // without attaching it. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_map_layers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMapLayersBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the error path below, with id
        // still naming the missing view.
        missingId: {
            id = R.id.compose;
            ComposeView compose = ViewBindings.findChildViewById(rootView, id);
            if (compose == null) {
                break missingId;
            }
            return new FragmentMapLayersBinding((LinearLayout) rootView, compose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
