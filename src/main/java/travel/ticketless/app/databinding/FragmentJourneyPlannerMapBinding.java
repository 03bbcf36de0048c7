/*
 * Binds one inflated journey planner map layout: the map view, a top guideline and the floating
 * buttons shown over the map. inflate creates the tree and hands it to bind, which looks up all
 * six children in order and throws at the first absent one. Otherwise bind returns a holder with
 * every field set.
 */
package travel.ticketless.app.databinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Guideline;
import travel.ticketless.app.R;

/** View binding of layout fragment_journey_planner_map, written in the style of the generated bindings: one field a view id. */
public final class FragmentJourneyPlannerMapBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The map view is typed as plain View; calls specific to its real class need a cast.
     */
    public final View journeyPlannerMap;

    /**
     * A constraint layout Guideline is an invisible positioning aid, so reading it gives a layout
     * reference, not visible content.
     */
    public final Guideline guidelineTop;

    public final View fabJpTraffic;

    public final View fabJpLocation;

    public final View fabJpBack;

    /**
     * Of the floating buttons, only the compass is typed FloatingActionButton; the traffic,
     * location and back buttons are plain View.
     */
    public final FloatingActionButton fabJpCompass;

    public FragmentJourneyPlannerMapBinding(LinearLayout rootView, View journeyPlannerMap, Guideline guidelineTop, View fabJpTraffic, View fabJpLocation, View fabJpBack, FloatingActionButton fabJpCompass) {
        this.rootView = rootView;
        this.journeyPlannerMap = journeyPlannerMap;
        this.guidelineTop = guidelineTop;
        this.fabJpTraffic = fabJpTraffic;
        this.fabJpLocation = fabJpLocation;
        this.fabJpBack = fabJpBack;
        this.fabJpCompass = fabJpCompass;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJourneyPlannerMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJourneyPlannerMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_journey_planner_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJourneyPlannerMapBinding bind(View rootView) {
        int id;
        missingId: {
            // The resource id is named journey_planner_map while the field is journeyPlannerMap,
            // so a missing map is reported under the resource name, not the field name.
            id = R.id.journey_planner_map;
            View journeyPlannerMap = ViewBindings.findChildViewById(rootView, id);
            if (journeyPlannerMap == null) {
                break missingId;
            }
            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }
            id = R.id.fabJpTraffic;
            View fabJpTraffic = ViewBindings.findChildViewById(rootView, id);
            if (fabJpTraffic == null) {
                break missingId;
            }
            id = R.id.fabJpLocation;
            View fabJpLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabJpLocation == null) {
                break missingId;
            }
            id = R.id.fabJpBack;
            View fabJpBack = ViewBindings.findChildViewById(rootView, id);
            if (fabJpBack == null) {
                break missingId;
            }
            id = R.id.fabJpCompass;
            FloatingActionButton fabJpCompass = ViewBindings.findChildViewById(rootView, id);
            if (fabJpCompass == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the root cast needs a LinearLayout
            // root.
            return new FragmentJourneyPlannerMapBinding((LinearLayout) rootView, journeyPlannerMap, guidelineTop, fabJpTraffic, fabJpLocation, fabJpBack, fabJpCompass);
        }
        // For example, with everything up to fabJpBack found and fabJpCompass absent, id is
        // R.id.fabJpCompass and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
