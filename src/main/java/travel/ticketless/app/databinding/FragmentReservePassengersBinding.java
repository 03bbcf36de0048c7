/*
 * Binds the fragment_reserve_passengers layout, which needs a RecyclerView of passengers and a
 * confirm MaterialButton under a LinearLayout root. inflate creates the views and delegates to
 * bind. bind checks the list first and the button second, throwing a NullPointerException that
 * names the first missing one.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout fragment_reserve_passengers, written in the style of the generated bindings: one field a view id. */
public final class FragmentReservePassengersBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView rvPassengers;

    public final MaterialButton confirmButton;

    public FragmentReservePassengersBinding(LinearLayout rootView, RecyclerView rvPassengers, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.rvPassengers = rvPassengers;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReservePassengersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReservePassengersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout's own root element is inflated, with parent used only for layout params. The
        // root is attached to parent only afterward, and only on request.
        View root = inflater.inflate(R.layout.fragment_reserve_passengers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReservePassengersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvPassengers;
            RecyclerView rvPassengers = ViewBindings.findChildViewById(rootView, id);
            if (rvPassengers == null) {
                break missingId;
            }
            // Only reached when rvPassengers was found, so a layout missing both views reports
            // rvPassengers alone.
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Both lookups succeeded at this point; the root cast fails if the layout's top
            // element is not a LinearLayout.
            return new FragmentReservePassengersBinding((LinearLayout) rootView, rvPassengers, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
