/*
 * Binds the fragment_reserve_select_route layout: a RecyclerView and an included footer, under a
 * LinearLayout root. bind finds the footer's root view by id and hands it to
 * LayoutReserveFooterBinding.bind, so the footer is exposed as its own nested binding rather than
 * as a plain view.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_reserve_select_route, written in the style of the generated bindings: one field a view id. */
public final class FragmentReserveSelectRouteBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * A nested binding built from the view with id footer, not a view itself; the footer's own
     * views are reached through it.
     */
    public final LayoutReserveFooterBinding footer;

    public FragmentReserveSelectRouteBinding(LinearLayout rootView, RecyclerView recyclerView, LayoutReserveFooterBinding footer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReserveSelectRouteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReserveSelectRouteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reserve_select_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReserveSelectRouteBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.footer;
            // Looked up as a plain View, since only its presence is checked here; its contents are
            // left to the footer binding.
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Runs outside the missing-id check, so any exception raised by the footer binding's
            // own bind propagates unchanged instead of going through the throw below.
            LayoutReserveFooterBinding binding_footer = LayoutReserveFooterBinding.bind(footer);
            return new FragmentReserveSelectRouteBinding((LinearLayout) rootView, recyclerView, binding_footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
