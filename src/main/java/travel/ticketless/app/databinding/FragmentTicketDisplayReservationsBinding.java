/*
 * Holds typed references to the three required views of the reservations layout so callers skip
 * repeated id lookups. Both inflate overloads end in bind, which can also be given a root inflated
 * elsewhere. bind resolves each child once, in a fixed order, and either builds the binding or
 * throws.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_display_reservations, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketDisplayReservationsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final LinearLayout groupReservations;

    public final FrameLayout containerErrorReservations;

    public FragmentTicketDisplayReservationsBinding(LinearLayout rootView, RecyclerView recyclerView, LinearLayout groupReservations, FrameLayout containerErrorReservations) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.groupReservations = groupReservations;
        this.containerErrorReservations = containerErrorReservations;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketDisplayReservationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketDisplayReservationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because LayoutInflater returns the
        // parent instead of the new view when it attaches the view itself, and bind needs the
        // layout's own root. The parent must be non-null whenever attachToParent is true, or
        // addView fails.
        View root = inflater.inflate(R.layout.fragment_ticket_display_reservations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketDisplayReservationsBinding bind(View rootView) {
        int id;
        // Any null lookup breaks out of this block past the constructor call, leaving id set to
        // the view that was missing.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.groupReservations;
            LinearLayout groupReservations = ViewBindings.findChildViewById(rootView, id);
            if (groupReservations == null) {
                break missingId;
            }

            id = R.id.containerErrorReservations;
            FrameLayout containerErrorReservations = ViewBindings.findChildViewById(rootView, id);
            if (containerErrorReservations == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentTicketDisplayReservationsBinding((LinearLayout) rootView, recyclerView, groupReservations, containerErrorReservations);
        }
        // Example: if recyclerView and groupReservations are found but containerErrorReservations
        // is absent, id is R.id.containerErrorReservations and the message ends with that
        // resource's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
