/*
 * Binds the views of the fragment_ticket_display layout to typed fields: a back button and an
 * AntiFraudView under a LinearLayout root. inflate creates the layout and passes its root to bind,
 * and bind also accepts a root inflated elsewhere. bind finds both ids in order and returns a
 * binding only when both exist; otherwise it throws a NullPointerException naming the missing id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.ui.views.AntiFraudView;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_display, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketDisplayBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so a root of any other class fails
     * at that cast.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonBack;

    /**
     * Bound from R.id.bubble and also returned by getAntiFraudView, so both names give the same
     * view.
     */
    public final AntiFraudView bubble;

    public FragmentTicketDisplayBinding(LinearLayout rootView, MaterialButton buttonBack, AntiFraudView bubble) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.bubble = bubble;
    }

    /** The anti-fraud view ({@link #bubble}), under the name the ticket callbacks read it by. */
    public AntiFraudView getAntiFraudView() {
        return bubble;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root for bind; addView attaches it
        // to parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ticket_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketDisplayBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw, where id still holds the id being
        // looked up.
        missingId: {
            id = R.id.buttonBack;
            MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }
            id = R.id.bubble;
            // The lookup must find an AntiFraudView; a view of another class carrying this id
            // fails with a ClassCastException instead of the missing-view exception.
            AntiFraudView bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }
            return new FragmentTicketDisplayBinding((LinearLayout) rootView, buttonBack, bubble);
        }
        // Example: if buttonBack is absent, the bubble lookup never runs and the message names
        // R.id.buttonBack by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
