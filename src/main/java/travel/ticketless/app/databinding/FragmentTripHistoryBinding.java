/*
 * Binds the fragment_trip_history layout: a LinearLayout root holding a MaterialToolbar and a
 * ComposeView, both required. bind looks them up in that order under the root and stops at the
 * first one not found, so every binding it returns has both fields non-null.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.appbar.MaterialToolbar;
import travel.ticketless.app.R;

/** View binding of layout fragment_trip_history, written in the style of the generated bindings: one field a view id. */
public final class FragmentTripHistoryBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final ComposeView composeView;

    public FragmentTripHistoryBinding(LinearLayout rootView, MaterialToolbar toolbar, ComposeView composeView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.composeView = composeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTripHistoryBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout params are not applied by any container.
        return inflate(inflater, null, false);
    }

    public static FragmentTripHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflate without attaching, then add by hand, so bind always receives the layout root; a
        // true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_trip_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTripHistoryBinding bind(View rootView) {
        int id;
        // If the toolbar is found but composeView is not, id still holds R.id.composeView when the
        // break lands below. The message then reads "Missing required view with ID: " followed by
        // that id's resource name.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            return new FragmentTripHistoryBinding((LinearLayout) rootView, toolbar, composeView);
        }
        // getResourceName gives the id in its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
