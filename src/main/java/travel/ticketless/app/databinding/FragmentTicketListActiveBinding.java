package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_list_active, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketListActiveBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final View emptyState;

    public FragmentTicketListActiveBinding(LinearLayout rootView, RecyclerView recyclerView, View emptyState) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketListActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketListActiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ticket_list_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketListActiveBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            return new FragmentTicketListActiveBinding((LinearLayout) rootView, recyclerView, emptyState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
