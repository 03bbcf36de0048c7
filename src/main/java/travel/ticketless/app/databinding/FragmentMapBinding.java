/*
 * Binds one inflated map layout rooted in a CoordinatorLayout, giving typed access to eleven
 * children that make up the map area, its warning overlay, floating buttons, search bar, Compose
 * host and transit panel container. inflate creates the tree and passes it to bind, which checks
 * the ids in declaration order and throws at the first missing one. The holder is built only when
 * all eleven are found, and its fields are fixed from then on.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.ui.views.SearchBarView;
import travel.ticketless.app.R;

/** View binding of layout fragment_map, written in the style of the generated bindings: one field a view id (search bar and guideline typed, as the map screen uses them). */
public final class FragmentMapBinding implements ViewBinding {

    /**
     * Declared CoordinatorLayout to match the narrowed return type of getRoot.
     */
    private final CoordinatorLayout rootView;

    /**
     * Separate from rootView: a child found by its own id and typed only as View, so
     * CoordinatorLayout methods need a cast.
     */
    public final View mapCoordinatorLayout;

    /**
     * Typed FrameLayout, so callers can add child views to it directly.
     */
    public final FrameLayout mapContainer;

    /**
     * The warning container, its progress view and its text are three separate lookups; only
     * mapWarningText is typed, as a TextView.
     */
    public final View containerMapWarning;

    public final View progressMapWarning;

    public final View fabMapLocation;

    public final View fabMapSavedTrip;

    public final SearchBarView searchBar;

    public final Guideline guidelineTop;

    public final ComposeView composeView;

    public final TextView mapWarningText;

    public final View containerTransitPanel;

    /**
     * Eleven view arguments after the root, in field order; bind passes them in exactly this
     * order.
     */
    public FragmentMapBinding(CoordinatorLayout rootView, View mapCoordinatorLayout, FrameLayout mapContainer, View containerMapWarning, View progressMapWarning, View fabMapLocation, View fabMapSavedTrip, SearchBarView searchBar, Guideline guidelineTop, ComposeView composeView, TextView mapWarningText, View containerTransitPanel) {
        this.rootView = rootView;
        this.mapCoordinatorLayout = mapCoordinatorLayout;
        this.mapContainer = mapContainer;
        this.containerMapWarning = containerMapWarning;
        this.progressMapWarning = progressMapWarning;
        this.fabMapLocation = fabMapLocation;
        this.fabMapSavedTrip = fabMapSavedTrip;
        this.searchBar = searchBar;
        this.guidelineTop = guidelineTop;
        this.composeView = composeView;
        this.mapWarningText = mapWarningText;
        this.containerTransitPanel = containerTransitPanel;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it; the addView below attaches only on request.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMapBinding bind(View rootView) {
        int id;
        missingId: {
            // mapCoordinatorLayout is looked up below the root, so a root carrying the same id
            // would not satisfy this check.
            id = R.id.mapCoordinatorLayout;
            View mapCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapCoordinatorLayout == null) {
                break missingId;
            }
            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }
            id = R.id.containerMapWarning;
            View containerMapWarning = ViewBindings.findChildViewById(rootView, id);
            if (containerMapWarning == null) {
                break missingId;
            }
            id = R.id.progressMapWarning;
            View progressMapWarning = ViewBindings.findChildViewById(rootView, id);
            if (progressMapWarning == null) {
                break missingId;
            }
            id = R.id.fabMapLocation;
            View fabMapLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabMapLocation == null) {
                break missingId;
            }
            id = R.id.fabMapSavedTrip;
            View fabMapSavedTrip = ViewBindings.findChildViewById(rootView, id);
            if (fabMapSavedTrip == null) {
                break missingId;
            }
            id = R.id.searchBar;
            SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            // A Guideline is still a View in the tree, so a guideline missing from the layout
            // stops bind just like a missing button.
            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.mapWarningText;
            TextView mapWarningText = ViewBindings.findChildViewById(rootView, id);
            if (mapWarningText == null) {
                break missingId;
            }
            id = R.id.containerTransitPanel;
            View containerTransitPanel = ViewBindings.findChildViewById(rootView, id);
            if (containerTransitPanel == null) {
                break missingId;
            }
            // Reached only with all eleven views found; the root must be a CoordinatorLayout or
            // the cast throws a ClassCastException.
            return new FragmentMapBinding((CoordinatorLayout) rootView, mapCoordinatorLayout, mapContainer, containerMapWarning, progressMapWarning, fabMapLocation, fabMapSavedTrip, searchBar, guidelineTop, composeView, mapWarningText, containerTransitPanel);
        }
        // For example, if every view through composeView is present but mapWarningText is not, id
        // is R.id.mapWarningText and its resource name ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
