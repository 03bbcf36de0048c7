/*
 * Binds the activity_root3 layout, a LinearLayout root that holds the ticket progress bar. Callers
 * either inflate the layout or bind an existing view, and then reach the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.R;

/** View binding of layout activity_root3, written in the style of the generated bindings: one field a view id. */
public final class ActivityTicketBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ProgressBar ticketProgressBar;

    public ActivityTicketBinding(LinearLayout rootView, ProgressBar ticketProgressBar) {
        this.rootView = rootView;
        this.ticketProgressBar = ticketProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root the parent's layout
        // params. The root is added only on request, and attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_root3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTicketBinding bind(View rootView) {
        // A null root fails at once with a named exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        // If the progress bar is not found, the block breaks out and id names that view in the
        // exception.
        missingId: {
            id = R.id.ticketProgressBar;
            ProgressBar ticketProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ticketProgressBar == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException.
            return new ActivityTicketBinding((LinearLayout) rootView, ticketProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
