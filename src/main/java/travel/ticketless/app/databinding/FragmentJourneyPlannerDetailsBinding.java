/*
 * Binds one inflated journey planner details layout, exposing its list, back button and toolbar
 * container. inflate makes the tree and passes it to bind, which looks up the list, the button and
 * the toolbar in that order and stops at the first one missing.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout fragment_journey_planner_details, written in the style of the generated bindings: one field a view id. */
public final class FragmentJourneyPlannerDetailsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final MaterialButton backButton;

    /**
     * Typed LinearLayout, so the toolbar here is a plain layout container, not a toolbar widget.
     */
    public final LinearLayout toolbar;

    public FragmentJourneyPlannerDetailsBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialButton backButton, LinearLayout toolbar) {
        // Assignment order does not matter: all fields are final and each is set exactly once
        // before the constructor returns.
        this.toolbar = toolbar;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJourneyPlannerDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJourneyPlannerDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_journey_planner_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJourneyPlannerDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            // If several views are missing, the message names the first in this order; with the
            // list present but backButton and toolbar both absent, it reports backButton.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.backButton;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new FragmentJourneyPlannerDetailsBinding((LinearLayout) rootView, recyclerView, backButton, toolbar);
        }
        // The id left by the last assignment before the break is resolved to its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
