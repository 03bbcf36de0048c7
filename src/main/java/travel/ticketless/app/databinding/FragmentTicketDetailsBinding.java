/*
 * Binds the views of the fragment_ticket_details layout to typed fields: a list of details, a
 * status-bar spacer and a toolbar under a LinearLayout root. inflate creates the layout and hands
 * its root to bind; bind can also be called directly on a root that is already inflated. bind
 * resolves the three ids in order and builds the binding only when every view exists, otherwise it
 * throws with the name of the first missing id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_details, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketDetailsBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts its argument to LinearLayout, so a root of any other class
     * fails at that cast.
     */
    private final LinearLayout rootView;

    public final RecyclerView details;

    public final View statusBarSpacer;

    public final MaterialToolbar toolbar;

    public FragmentTicketDetailsBinding(LinearLayout rootView, RecyclerView details, View statusBarSpacer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.details = details;
        this.statusBarSpacer = statusBarSpacer;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The call does not attach, so it returns the inflated root rather than parent; attaching,
        // when requested, is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketDetailsBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to the single throw after it, with id naming
        // the view that was not found.
        missingId: {
            id = R.id.details;
            RecyclerView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }
            id = R.id.statusBarSpacer;
            // statusBarSpacer is a plain View, so a view of any class with this id is accepted;
            // the RecyclerView and MaterialToolbar lookups fail with a ClassCastException if the
            // view found has another class.
            View statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpacer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new FragmentTicketDetailsBinding((LinearLayout) rootView, details, statusBarSpacer, toolbar);
        }
        // Example: with no statusBarSpacer in the layout, id is R.id.statusBarSpacer here and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
