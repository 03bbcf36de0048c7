/*
 * Binds the views of the fragment_ticket_display_info layout to typed fields: a list, a tariff
 * image and a divider under a LinearLayout root. inflate creates the layout and passes its root to
 * bind, and bind can also take a root that is already inflated. bind looks up the three ids in
 * order and builds the binding only when all are present; the first missing one is reported by
 * name in a NullPointerException.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_display_info, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketDisplayInfoBinding implements ViewBinding {

    /**
     * The layout's root, handed out by getRoot; bind casts its argument to LinearLayout, so
     * another root class fails at that cast.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ImageView imageTicketTariff;

    public final View dividerTicketInfo;

    public FragmentTicketDisplayInfoBinding(LinearLayout rootView, RecyclerView recyclerView, ImageView imageTicketTariff, View dividerTicketInfo) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.imageTicketTariff = imageTicketTariff;
        this.dividerTicketInfo = dividerTicketInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketDisplayInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketDisplayInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than parent, which
        // bind casts; when attachToParent is true the root is attached by the addView below.
        View root = inflater.inflate(R.layout.fragment_ticket_display_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketDisplayInfoBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block, skipping the constructor and reaching the
        // throw with id set to the id that was not found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.imageTicketTariff;
            // The image lookup runs only after the list is found, so when both are missing the
            // message names recyclerView, not imageTicketTariff.
            ImageView imageTicketTariff = ViewBindings.findChildViewById(rootView, id);
            if (imageTicketTariff == null) {
                break missingId;
            }

            id = R.id.dividerTicketInfo;
            View dividerTicketInfo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTicketInfo == null) {
                break missingId;
            }
            return new FragmentTicketDisplayInfoBinding((LinearLayout) rootView, recyclerView, imageTicketTariff, dividerTicketInfo);
        }
        // Example: with dividerTicketInfo missing, id is R.id.dividerTicketInfo here and
        // getResourceName supplies the name that ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
