/*
 * Binds the validation number layout, whose single required child is a ComposeView under the id
 * second, below a LinearLayout root. inflate passes the new root to bind, which throws if second
 * is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.platform.ComposeView;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_validation_number, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketValidationNumberBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Only the reference is kept here; any content the view shows is set by callers.
     */
    public final ComposeView second;

    public FragmentTicketValidationNumberBinding(LinearLayout rootView, ComposeView second) {
        this.rootView = rootView;
        this.second = second;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketValidationNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketValidationNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root. With attachToParent true, the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_ticket_validation_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketValidationNumberBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.second;
            ComposeView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentTicketValidationNumberBinding((LinearLayout) rootView, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The only id that can appear in this message is R.id.second.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
