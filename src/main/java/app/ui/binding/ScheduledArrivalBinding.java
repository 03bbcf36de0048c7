/*
 * Binds a scheduled arrival row's views to typed fields, either directly through the constructor
 * or through bind, which finds each view under rootView. bind walks a fixed list of ten ids and
 * fails fast on the first one absent. It then casts each found view, in the same order, to the
 * constructor's parameter types, so the id array and the cast list must stay aligned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.R;
import travel.nornerio.app.ui.views.RouteLozengeView;

/**
 * View binding of a scheduled arrival row (item_arrival_scheduled): the single arrival row's views
 * plus the scheduled time and the status text.
 */
public final class ScheduledArrivalBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final ComposeView containerMonitoring;
    public final RouteLozengeView routeLozenge;
    public final TextView textDestination;
    public final ImageView imageOccupancy;
    public final TextView textAmenities;
    public final TextView textGrouping;
    public final TextView textTime;
    public final ImageView imageRti;
    public final TextView textScheduledTime;
    public final TextView textStatus;

    public ScheduledArrivalBinding(View root, ComposeView containerMonitoring, RouteLozengeView routeLozenge, TextView textDestination, ImageView imageOccupancy, TextView textAmenities, TextView textGrouping, TextView textTime, ImageView imageRti, TextView textScheduledTime, TextView textStatus) {
        this.root = root;
        this.containerMonitoring = containerMonitoring;
        this.routeLozenge = routeLozenge;
        this.textDestination = textDestination;
        this.imageOccupancy = imageOccupancy;
        this.textAmenities = textAmenities;
        this.textGrouping = textGrouping;
        this.textTime = textTime;
        this.imageRti = imageRti;
        this.textScheduledTime = textScheduledTime;
        this.textStatus = textStatus;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Binds an inflated scheduled arrival row. Throws NullPointerException naming the first view
     * the row lacks.
     */
    public static ScheduledArrivalBinding bind(View rootView) {
        // This order is the contract with the casts below: views[0] becomes containerMonitoring
        // and views[9] becomes textStatus. Inserting an id means shifting every later index.
        int[] ids = {R.id.containerMonitoring, R.id.routeLozenge, R.id.textDestination, R.id.imageOccupancy,
                R.id.textAmenities, R.id.textGrouping, R.id.textTime, R.id.imageRti, R.id.textScheduledTime,
                R.id.textStatus};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The lookup runs among rootView's descendants, not rootView itself; a null result
            // means the layout has no view with that id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first gap, so only one missing id is reported. For
                // example, with textGrouping absent, index 5 fails and the message ends with that
                // id's full name in package:id/textGrouping form.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView is kept as a plain View with no cast. A found view of the wrong class throws
        // ClassCastException here instead.
        return new ScheduledArrivalBinding(rootView, (ComposeView) views[0], (RouteLozengeView) views[1],
                (TextView) views[2], (ImageView) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (ImageView) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
