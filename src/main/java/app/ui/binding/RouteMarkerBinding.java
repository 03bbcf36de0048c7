/*
 * Holds typed references to a route marker's views: the marker view itself as root, its inner
 * layout, halo image, description, destination, time stamp and occupancy texts, and the route
 * lozenge. The constructor only stores what it is given. Every field is fixed once built and
 * matches whatever the caller passed, null included.
 */
package app.ui.binding;

import app.ui.bindings.RouteMarkerView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import travel.nornerio.app.ui.views.RouteLozengeView;

/**
 * View binding built by RouteMarkerView.kt, which checks the layout's views by id.
 */
public final class RouteMarkerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The binding's root is the marker view itself, so getRoot returns it typed as RouteMarkerView
     * rather than as a generic View.
     */
    public final RouteMarkerView root;
    public final ConstraintLayout markerLayout;
    public final AppCompatImageView haloView;
    public final AppCompatTextView textDescription;
    public final AppCompatTextView textDestination;
    public final AppCompatTextView timeStampView;
    public final AppCompatTextView textOccupancy;
    public final RouteLozengeView viewRouteLozenge;

    public RouteMarkerBinding(RouteMarkerView root, ConstraintLayout markerLayout, AppCompatImageView haloView, AppCompatTextView textDescription, AppCompatTextView textDestination, AppCompatTextView timeStampView, AppCompatTextView textOccupancy, RouteLozengeView viewRouteLozenge) {
        this.root = root;
        this.markerLayout = markerLayout;
        this.haloView = haloView;
        this.textDescription = textDescription;
        this.textDestination = textDestination;
        this.timeStampView = timeStampView;
        this.textOccupancy = textOccupancy;
        this.viewRouteLozenge = viewRouteLozenge;
    }

    @Override
    public final RouteMarkerView getRoot() {
        return root;
    }
}
