/*
 * Binds the ticket title layout, holding its title and subtitle text views under a LinearLayout
 * root; inflate passes the new root to bind, which needs both ids present.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_title, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketTitleBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView title;

    public final TextView subtitle;

    public FragmentTicketTitleBinding(LinearLayout rootView, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the layout root, not the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_ticket_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketTitleBinding bind(View rootView) {
        int id;
        // If title is missing, subtitle is never looked up and the error names title.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // Throws ClassCastException here if rootView is not a LinearLayout.
            return new FragmentTicketTitleBinding((LinearLayout) rootView, title, subtitle);
        }
        // Turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
