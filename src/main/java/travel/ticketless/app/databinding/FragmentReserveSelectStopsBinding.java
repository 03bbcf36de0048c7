/*
 * Binds the views of the fragment_reserve_select_stops layout to typed fields: a list, an inline
 * error view and a progress view under a LinearLayout root. Callers either call inflate, which
 * builds the layout and hands its root to bind, or pass a root they already have straight to bind.
 * bind looks up each required id in turn and builds the object only when all three are found;
 * otherwise it throws, naming the first id it could not find.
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
import travel.ticketless.app.R;

/** View binding of layout fragment_reserve_select_stops, written in the style of the generated bindings: one field a view id. */
public final class FragmentReserveSelectStopsBinding implements ViewBinding {

    /**
     * The layout's root, handed out by getRoot; bind casts the given view to LinearLayout, so a
     * root of any other class fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final InlineErrorView errorLayout;

    public final View progressBar;

    public FragmentReserveSelectStopsBinding(LinearLayout rootView, RecyclerView recyclerView, InlineErrorView errorLayout, View progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReserveSelectStopsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReserveSelectStopsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is what bind needs; parent still supplies the layout params, and the view is added
        // by hand below only when asked.
        View root = inflater.inflate(R.layout.fragment_reserve_select_stops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReserveSelectStopsBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor straight to the
        // throw, with id still holding the id that failed.
        missingId: {
            id = R.id.recyclerView;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no view carries the id.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.errorLayout;
            InlineErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new FragmentReserveSelectStopsBinding((LinearLayout) rootView, recyclerView, errorLayout, progressBar);
        }
        // Example: if the layout has no errorLayout, id is R.id.errorLayout here and the message
        // ends with that id's name in the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
