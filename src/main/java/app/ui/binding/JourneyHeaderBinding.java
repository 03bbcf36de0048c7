/*
 * Binds the header's merged children, four text views and a horizontal collection view, to typed
 * fields. inflate places the layout's children into parent, and bind then searches parent for each
 * id in turn.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util3.ViewFinder;
import travel.nornerio.app.R;
import travel.nornerio.app.ui.views.HorizontalCollectionView;

/**
 * The journey header row's views (LanveNoHeaderView, layout view_journey_header merged into the
 * header itself): start name, duration, departure and arrival summaries and the segments' row. The
 * same views as CollectionRowBinding's kind 1, typed.
 */
public final class JourneyHeaderBinding implements ViewBinding {

    /**
     * The view bind was called with; after inflate this is the parent that received the merged
     * children, not a view from the layout itself.
     */
    public final View root;
    public final TextView title;
    public final TextView third;
    public final TextView second;
    public final TextView first;
    public final HorizontalCollectionView collection;

    public JourneyHeaderBinding(View root, TextView title, TextView third, TextView second, TextView first, HorizontalCollectionView collection) {
        this.root = root;
        this.title = title;
        this.third = third;
        this.second = second;
        this.first = first;
        this.collection = collection;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates into [parent], which becomes the root (the layout is a merge). */
    public static JourneyHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The returned view is discarded: it is parent itself, since the children were attached to
        // it.
        inflater.inflate(R.layout.view_journey_header, parent);
        return bind(parent);
    }

    public static JourneyHeaderBinding bind(View root) {
        // Each lookup reassigns id first, so if any of the five finds nothing, the error below
        // names that id and the later lookups are skipped.
        int id = R.id.journey_header_title;
        TextView title = ViewFinder.findChildViewById(root, id);
        if (title != null) {
            id = R.id.journey_header_duration;
            TextView third = ViewFinder.findChildViewById(root, id);
            if (third != null) {
                id = R.id.journey_header_departure;
                TextView second = ViewFinder.findChildViewById(root, id);
                if (second != null) {
                    id = R.id.journey_header_arrival;
                    TextView first = ViewFinder.findChildViewById(root, id);
                    if (first != null) {
                        id = R.id.journey_header_segments;
                        HorizontalCollectionView collection = ViewFinder.findChildViewById(root, id);
                        if (collection != null) {
                            // Fields are assigned in constructor order, so the duration text goes
                            // to third, departure to second and arrival to first.
                            return new JourneyHeaderBinding(root, title, third, second, first, collection);
                        }
                    }
                }
            }
        }
        // For example, a layout lacking the arrival view leaves id at journey_header_arrival, so
        // the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
