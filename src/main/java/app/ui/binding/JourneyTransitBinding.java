/*
 * Binds fourteen child views of a merged layout and fails at once if any is absent. bind calls the
 * private constructor, which fetches each view through one generic helper that throws with the
 * missing id's resource name. inflate first attaches the layout's children to parent, so parent
 * then serves as the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewFinder;
import travel.nornerio.app.R;
import travel.ticketless.app.ui.views.DisruptionRowView;

/**
 * A transit leg's views (JourneySegmentDetailsTransitView, layout view_journey_segment_transit
 * merged into the row): departure time, join and route lines, mode icon on its background, start
 * name, service name, disruption, custom links, duration and the expandable calling-points list.
 */
public final class JourneyTransitBinding implements ViewBinding {

    public final View root;
    public final TextView departureTimeView;
    public final ImageView departureJoin;
    public final View routeLineTop;
    public final View routeLineBottom;
    public final View departureBackground;
    public final ImageView departureIcon;
    public final TextView departureName;
    public final TextView serviceName;
    public final DisruptionRowView disruptions;
    public final ComposeView customLinksCompose;
    public final TextView textDuration;
    public final MaterialButton buttonStopCalls;
    public final LinearLayout layoutStopCalls;
    public final View spaceButtonBottom;

    /**
     * Lookups run in field order, so the first absent view stops construction and later ids are
     * never checked. Because the exception leaves the constructor, no partly built binding is ever
     * returned.
     */
    private JourneyTransitBinding(View root) {
        this.root = root;
        this.departureTimeView = find(root, R.id.journey_transit_time);
        this.departureJoin = find(root, R.id.journey_transit_join);
        this.routeLineTop = find(root, R.id.journey_transit_line_top);
        this.routeLineBottom = find(root, R.id.journey_transit_line_bottom);
        this.departureBackground = find(root, R.id.journey_transit_icon_background);
        this.departureIcon = find(root, R.id.journey_transit_icon);
        this.departureName = find(root, R.id.journey_transit_name);
        this.serviceName = find(root, R.id.journey_transit_service);
        this.disruptions = find(root, R.id.journey_transit_disruptions);
        this.customLinksCompose = find(root, R.id.journey_transit_links);
        this.textDuration = find(root, R.id.journey_transit_duration);
        this.buttonStopCalls = find(root, R.id.journey_transit_stops_button);
        this.layoutStopCalls = find(root, R.id.journey_transit_stops);
        this.spaceButtonBottom = find(root, R.id.journey_transit_space_bottom);
    }

    /**
     * T is inferred from the field being assigned. A view of the wrong class would therefore fail
     * with ClassCastException at the assignment, rather than with NullPointerException here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // For example, if journey_transit_stops is missing, the message is this text followed
            // by that id's full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates into [parent], which becomes the root (the layout is a merge). */
    public static JourneyTransitBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_journey_segment_transit, parent);
        // parent is both where the children were attached and the view that is searched.
        return bind(parent);
    }

    public static JourneyTransitBinding bind(View root) {
        // Any missing view throws from inside the constructor, so callers get either a complete
        // binding or an exception.
        return new JourneyTransitBinding(root);
    }
}
