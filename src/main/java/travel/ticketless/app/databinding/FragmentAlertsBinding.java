/*
 * Wraps layout fragment_alerts: a LinearLayout root holding a ComposeView and a MaterialToolbar
 * found by id. inflate creates the tree and hands the root to bind, which returns an immutable
 * binding or throws a NullPointerException naming the first missing id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.ticketless.app.R;

/** View binding of layout fragment_alerts, written in the style of the generated bindings: one field a view id. */
public final class FragmentAlertsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ComposeView composeView;

    public final MaterialToolbar alertsToolbar;

    public FragmentAlertsBinding(LinearLayout rootView, ComposeView composeView, MaterialToolbar alertsToolbar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.alertsToolbar = alertsToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means no container layout params and no attachment; use the three-argument
     * form to get either.
     */
    public static FragmentAlertsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added by addView only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static FragmentAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlertsBinding bind(View rootView) {
        int id;
        // composeView is looked up before alertsToolbar; if both are absent, the message names
        // only R.id.composeView.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.alertsToolbar;
            MaterialToolbar alertsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (alertsToolbar == null) {
                break missingId;
            }
            // Throws ClassCastException if the root given to bind is not a LinearLayout.
            return new FragmentAlertsBinding((LinearLayout) rootView, composeView, alertsToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
