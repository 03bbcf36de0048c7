/*
 * Binds the fragment_reserve_confirmation layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes a checkbox, a confirm button, a header text, two ReservationItemView
 * itineraries and a constraint Group. inflate builds the views and calls bind, which requires all
 * six children, checks them in field order and builds the binding only from a complete set.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.ui.views.ReservationItemView;
import travel.ticketless.app.R;

/** View binding of layout fragment_reserve_confirmation, written in the style of the generated bindings: one field a view id. */
public final class FragmentReserveConfirmationBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout, so getRoot hands callers that type and bind must cast the bound
     * root to it.
     */
    private final ConstraintLayout rootView;

    public final CheckBox confirmCheckbox;

    public final MaterialButton confirmButton;

    public final TextView headerTitle;

    public final ReservationItemView outboundItinerary;

    public final ReservationItemView inboundItinerary;

    /**
     * A ConstraintLayout Group is itself a View found by id like the others, so bind requires it
     * just as it requires the visible widgets. Changing its visibility applies to the views it
     * references.
     */
    public final Group inboundGroup;

    public FragmentReserveConfirmationBinding(ConstraintLayout rootView, CheckBox confirmCheckbox, MaterialButton confirmButton, TextView headerTitle, ReservationItemView outboundItinerary, ReservationItemView inboundItinerary, Group inboundGroup) {
        this.rootView = rootView;
        this.confirmCheckbox = confirmCheckbox;
        this.confirmButton = confirmButton;
        this.headerTitle = headerTitle;
        this.outboundItinerary = outboundItinerary;
        this.inboundItinerary = inboundItinerary;
        this.inboundGroup = inboundGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentReserveConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReserveConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reserve_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Worked case: if the layout has no inboundGroup, the five earlier lookups succeed, id ends as
     * R.id.inboundGroup, and the exception names that resource.
     */
    public static FragmentReserveConfirmationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.confirmCheckbox;
            CheckBox confirmCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (confirmCheckbox == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.outboundItinerary;
            ReservationItemView outboundItinerary = ViewBindings.findChildViewById(rootView, id);
            if (outboundItinerary == null) {
                break missingId;
            }
            // bind requires the inbound itinerary just as it requires the outbound one, so the
            // layout must contain it even if it is hidden.
            id = R.id.inboundItinerary;
            ReservationItemView inboundItinerary = ViewBindings.findChildViewById(rootView, id);
            if (inboundItinerary == null) {
                break missingId;
            }
            id = R.id.inboundGroup;
            Group inboundGroup = ViewBindings.findChildViewById(rootView, id);
            if (inboundGroup == null) {
                break missingId;
            }
            // The cast here is to ConstraintLayout, so binding a view tree whose root is another
            // type fails with ClassCastException, but only after all six lookups succeed.
            return new FragmentReserveConfirmationBinding((ConstraintLayout) rootView, confirmCheckbox, confirmButton, headerTitle, outboundItinerary, inboundItinerary, inboundGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
