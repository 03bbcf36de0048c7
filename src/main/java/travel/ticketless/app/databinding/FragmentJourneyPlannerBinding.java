/*
 * Binds one inflated journey planner layout whose root is a CoordinatorLayout, exposing the
 * FrameLayout that holds the map. inflate creates the tree and calls bind, which throws if the map
 * frame is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_journey_planner, written in the style of the generated bindings: one field a view id. */
public final class FragmentJourneyPlannerBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, whose return type narrows ViewBinding's View to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final FrameLayout mapLayout;

    public FragmentJourneyPlannerBinding(CoordinatorLayout rootView, FrameLayout mapLayout) {
        this.rootView = rootView;
        this.mapLayout = mapLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentJourneyPlannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJourneyPlannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attaching is asked for, the addView call below
        // does it, so the root is added at most once.
        View root = inflater.inflate(R.layout.fragment_journey_planner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJourneyPlannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mapLayout;
            FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }
            // A root of any type other than CoordinatorLayout fails this cast with a
            // ClassCastException, even when mapLayout was found.
            return new FragmentJourneyPlannerBinding((CoordinatorLayout) rootView, mapLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
