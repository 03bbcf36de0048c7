/*
 * Finds four child views of a merge layout and wraps them together with the root. inflate adds the
 * layout's children to the given parent, then calls bind on that parent. bind looks up each id in
 * a fixed order and stops at the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util3.ViewFinder;
import travel.nornerio.app.R;

/**
 * The journey's destination row's views (JourneySegmentDetailsDestinationView, layout
 * view_journey_segment_destination merged into the row): arrival time, join line, place name and its
 * routes or address.
 */
public final class JourneyDestinationBinding implements ViewBinding {

    public final View root;
    public final TextView second;
    public final ImageView destinationJoin;
    public final TextView third;
    public final TextView label;

    public JourneyDestinationBinding(View root, TextView second, ImageView destinationJoin, TextView third, TextView label) {
        this.root = root;
        this.second = second;
        this.destinationJoin = destinationJoin;
        this.third = third;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates into [parent], which becomes the root (the layout is a merge). */
    public static JourneyDestinationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing a parent makes the inflater attach the merged children to it, which a merge
        // layout needs. The returned view is ignored because parent is used as the root.
        inflater.inflate(R.layout.view_journey_segment_destination, parent);
        return bind(parent);
    }

    public static JourneyDestinationBinding bind(View root) {
        // id is reassigned before each lookup, so when a lookup fails the exception below names
        // exactly that missing view.
        int id = R.id.journey_destination_time;
        TextView second = ViewFinder.findChildViewById(root, id);
        if (second != null) {
            id = R.id.journey_destination_join;
            ImageView destinationJoin = ViewFinder.findChildViewById(root, id);
            if (destinationJoin != null) {
                id = R.id.journey_destination_name;
                TextView third = ViewFinder.findChildViewById(root, id);
                if (third != null) {
                    id = R.id.journey_destination_label;
                    TextView label = ViewFinder.findChildViewById(root, id);
                    if (label != null) {
                        return new JourneyDestinationBinding(root, second, destinationJoin, third, label);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the name view is absent, id
        // holds journey_destination_name and the message reports that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
