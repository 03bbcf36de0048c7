/*
 * Binds the views of the trips_select layout to typed fields: a list, an inline error view, a tab
 * bar and a progress view under a LinearLayout root. inflate builds the layout and passes its root
 * to bind, and bind can also be called on its own with a root that is already inflated. bind finds
 * the four views in field order and returns a binding only if every one exists; otherwise it
 * throws with the name of the first missing id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import travel.nornerio.app.ui.views.InlineErrorView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import travel.ticketless.app.R;

/** View binding of layout trips_select, written in the style of the generated bindings: one field a view id. */
public final class FragmentReserveSelectTripsBinding implements ViewBinding {

    /**
     * Returned by getRoot; it must be a LinearLayout, because bind casts the root to that class
     * before calling the constructor.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final InlineErrorView errorLayout;

    public final TabLayout tabLayout;

    public final View progressBar;

    public FragmentReserveSelectTripsBinding(LinearLayout rootView, RecyclerView recyclerView, InlineErrorView errorLayout, TabLayout tabLayout, View progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
        this.tabLayout = tabLayout;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReserveSelectTripsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReserveSelectTripsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new root itself, not parent;
        // the optional addView below then does the attaching, so bind always receives the layout's
        // root.
        View root = inflater.inflate(R.layout.trips_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReserveSelectTripsBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block, which skips the return and reaches the throw
        // while id still names the view that was not found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.errorLayout;
            InlineErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            // Lookups run in field order, so when several views are missing only the earliest is
            // reported, for example recyclerView before tabLayout.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new FragmentReserveSelectTripsBinding((LinearLayout) rootView, recyclerView, errorLayout, tabLayout, progressBar);
        }
        // Example: with tabLayout absent, id is still R.id.tabLayout, getResourceName turns it
        // into its package:type/entry name, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
