/*
 * Binds one inflated journey planner results layout and gives typed access to the fourteen named
 * views under it, from the motion layout and toolbar to the route controls, results list, error
 * and empty states and attribution. inflate creates the tree and passes it to bind. bind checks
 * each id in a fixed order, leaves the labelled block at the first missing view and otherwise
 * builds the holder in one constructor call. Fields never change after construction.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.NodeButtonView;
import travel.nornerio.app.ui.views.PullToRefreshView;
import travel.ticketless.app.R;

/** View binding of layout fragment_journey_planner_results, written in the style of the generated bindings: one field a view id. */
public final class FragmentJourneyPlannerResultsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The MotionLayout is looked up first, so if it is missing the error names it even when every
     * other view is also absent.
     */
    public final MotionLayout motionLayout;

    public final MaterialToolbar toolbar;

    public final MaterialButton swapButton;

    public final RecyclerView listResults;

    public final PullToRefreshView pullToRefresh;

    public final MaterialButton modeFiltersButton;

    /**
     * Origin and destination share the NodeButtonView type, so the two fields differ only by the
     * id each was found under.
     */
    public final NodeButtonView originButton;

    public final NodeButtonView destinationButton;

    public final MaterialButton timeButton;

    public final InlineErrorView errorView;

    /**
     * A constraint layout Group applies visibility changes to the views it references, so toggling
     * it can show or hide several attribution views at once; which views it references is set in
     * the layout.
     */
    public final Group groupAttribution;

    public final TextView attributionText;

    /**
     * icon and emptyView are plain View, so callers need a cast for anything beyond View methods.
     */
    public final View icon;

    public final View emptyView;

    /**
     * Takes fifteen arguments in the same order as the fields; values of the same type, such as
     * the two NodeButtonView or the three MaterialButton arguments, can be exchanged and still
     * compile, so the order here and in bind must match.
     */
    public FragmentJourneyPlannerResultsBinding(LinearLayout rootView, MotionLayout motionLayout, MaterialToolbar toolbar, MaterialButton swapButton, RecyclerView listResults, PullToRefreshView pullToRefresh, MaterialButton modeFiltersButton, NodeButtonView originButton, NodeButtonView destinationButton, MaterialButton timeButton, InlineErrorView errorView, Group groupAttribution, TextView attributionText, View icon, View emptyView) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.toolbar = toolbar;
        this.swapButton = swapButton;
        this.listResults = listResults;
        this.pullToRefresh = pullToRefresh;
        this.modeFiltersButton = modeFiltersButton;
        this.originButton = originButton;
        this.destinationButton = destinationButton;
        this.timeButton = timeButton;
        this.errorView = errorView;
        this.groupAttribution = groupAttribution;
        this.attributionText = attributionText;
        this.icon = icon;
        this.emptyView = emptyView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJourneyPlannerResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJourneyPlannerResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; adding to parent happens after
        // inflation, so bind always sees the layout's own root.
        View root = inflater.inflate(R.layout.fragment_journey_planner_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJourneyPlannerResultsBinding bind(View rootView) {
        int id;
        // Fourteen lookups run in declaration order, and each sets id first, so a break leaves id
        // on the view that failed; with everything through timeButton present and errorView
        // absent, id is R.id.errorView.
        missingId: {
            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.swapButton;
            MaterialButton swapButton = ViewBindings.findChildViewById(rootView, id);
            if (swapButton == null) {
                break missingId;
            }
            id = R.id.listResults;
            RecyclerView listResults = ViewBindings.findChildViewById(rootView, id);
            if (listResults == null) {
                break missingId;
            }
            id = R.id.pullToRefresh;
            PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }
            id = R.id.modeFiltersButton;
            MaterialButton modeFiltersButton = ViewBindings.findChildViewById(rootView, id);
            if (modeFiltersButton == null) {
                break missingId;
            }
            id = R.id.originButton;
            NodeButtonView originButton = ViewBindings.findChildViewById(rootView, id);
            if (originButton == null) {
                break missingId;
            }
            id = R.id.destinationButton;
            NodeButtonView destinationButton = ViewBindings.findChildViewById(rootView, id);
            if (destinationButton == null) {
                break missingId;
            }
            id = R.id.timeButton;
            MaterialButton timeButton = ViewBindings.findChildViewById(rootView, id);
            if (timeButton == null) {
                break missingId;
            }
            id = R.id.errorView;
            InlineErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.groupAttribution;
            // Group is a View found by id like the others, so a Group missing from the layout
            // fails bind the same way as a missing widget.
            Group groupAttribution = ViewBindings.findChildViewById(rootView, id);
            if (groupAttribution == null) {
                break missingId;
            }
            id = R.id.attributionText;
            TextView attributionText = ViewBindings.findChildViewById(rootView, id);
            if (attributionText == null) {
                break missingId;
            }
            id = R.id.icon;
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Arguments go in constructor order; the root cast requires a LinearLayout and throws
            // a ClassCastException otherwise.
            return new FragmentJourneyPlannerResultsBinding((LinearLayout) rootView, motionLayout, toolbar, swapButton, listResults, pullToRefresh, modeFiltersButton, originButton, destinationButton, timeButton, errorView, groupAttribution, attributionText, icon, emptyView);
        }
        // getResourceName resolves the stored id to its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
