/*
 * Looks up seven child views of a merged layout and stores them with the root. inflate attaches
 * the layout's children to parent and hands parent to bind, which checks the ids one after another
 * in a fixed order. A missing view ends the search at once and throws with that view's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.util3.ViewFinder;
import travel.nornerio.app.R;
import travel.ticketless.app.ui.views.DisruptionRowView;

/**
 * A walking or cycling leg's views (JourneySegmentDetailsMobilityView, layout
 * view_journey_segment_mobility merged into the row): departure time, join line, mode icon, start
 * name, distance and duration, the leg's disruption and its custom links. The same views as
 * ScreenBinding's kind 3, typed.
 */
public final class JourneyMobilityBinding implements ViewBinding {

    /**
     * The view bind was called with; after inflate this is the parent, not a view from the layout.
     */
    public final View root;
    public final TextView subtitle;
    public final ImageView departureJoin;
    public final ImageView departureIcon;
    public final TextView title;
    public final TextView caption;
    public final DisruptionRowView disruptions;
    /**
     * Filled from the view with id journey_mobility_links, which is stored under this field name.
     */
    public final ComposeView innerDetailsComposable;

    public JourneyMobilityBinding(View root, TextView subtitle, ImageView departureJoin, ImageView departureIcon, TextView title, TextView caption, DisruptionRowView disruptions, ComposeView innerDetailsComposable) {
        this.root = root;
        this.subtitle = subtitle;
        this.departureJoin = departureJoin;
        this.departureIcon = departureIcon;
        this.title = title;
        this.caption = caption;
        this.disruptions = disruptions;
        this.innerDetailsComposable = innerDetailsComposable;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates into [parent], which becomes the root (the layout is a merge). */
    public static JourneyMobilityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attaching to parent here matters because a merge layout has no root of its own. The
        // return value, which is parent itself, is dropped.
        inflater.inflate(R.layout.view_journey_segment_mobility, parent);
        return bind(parent);
    }

    public static JourneyMobilityBinding bind(View root) {
        // id always holds the id of the lookup in progress, so the failure message can name it
        // after the nested checks fall through.
        int id = R.id.journey_mobility_time;
        TextView subtitle = ViewFinder.findChildViewById(root, id);
        if (subtitle != null) {
            id = R.id.journey_mobility_join;
            ImageView departureJoin = ViewFinder.findChildViewById(root, id);
            if (departureJoin != null) {
                id = R.id.journey_mobility_icon;
                ImageView departureIcon = ViewFinder.findChildViewById(root, id);
                if (departureIcon != null) {
                    id = R.id.journey_mobility_name;
                    TextView title = ViewFinder.findChildViewById(root, id);
                    if (title != null) {
                        id = R.id.journey_mobility_caption;
                        TextView caption = ViewFinder.findChildViewById(root, id);
                        if (caption != null) {
                            id = R.id.journey_mobility_disruptions;
                            DisruptionRowView disruptions = ViewFinder.findChildViewById(root, id);
                            if (disruptions != null) {
                                id = R.id.journey_mobility_links;
                                ComposeView links = ViewFinder.findChildViewById(root, id);
                                if (links != null) {
                                    // Arguments follow constructor order: the time text becomes
                                    // subtitle and the name text becomes title.
                                    return new JourneyMobilityBinding(root, subtitle, departureJoin, departureIcon, title, caption, disruptions, links);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. If only the disruption row is absent, for example,
        // the first five lookups succeed, id is journey_mobility_disruptions, and the links lookup
        // never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
