/*
 * Binds the fragment_vehicle_list layout, a FrameLayout root with a RecyclerView, an
 * InlineErrorView and a progress view kept as a plain View. bind checks the three in order
 * (recyclerVehicles, errorView, progressBar) and fails on the first missing one. Because inflate
 * routes through bind, inflating a layout that lacks any of them throws.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.ticketless.app.R;

/** View binding of layout fragment_vehicle_list, written in the style of the generated bindings: one field a view id. */
public final class FragmentVehicleListBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final RecyclerView recyclerVehicles;

    public final InlineErrorView errorView;

    /**
     * Typed as plain View, so callers get only View methods such as visibility without a cast.
     */
    public final View progressBar;

    public FragmentVehicleListBinding(FrameLayout rootView, RecyclerView recyclerVehicles, InlineErrorView errorView, View progressBar) {
        this.rootView = rootView;
        this.recyclerVehicles = recyclerVehicles;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned root is the layout's own root. Attaching is done
        // afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_vehicle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVehicleListBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching. With recyclerVehicles and errorView present and
        // progressBar absent, the shared throw names progressBar. The cast to FrameLayout is
        // reached only after all three are found.
        missingId: {
            id = R.id.recyclerVehicles;
            RecyclerView recyclerVehicles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVehicles == null) {
                break missingId;
            }
            id = R.id.errorView;
            InlineErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new FragmentVehicleListBinding((FrameLayout) rootView, recyclerVehicles, errorView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
