/*
 * Keeps a route segment row's views together: the ConstraintLayout root, the segment's shaped
 * icon, a disruption icon and the route lozenge. Fields are final and set once in the constructor,
 * with no lookup or check of their own.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import travel.nornerio.app.ui.views.RouteLozengeView;

/**
 * View binding built by SegmentViewHolder.kt, which checks the layout's views by id.
 */
public final class RouteSegmentBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ShapeableImageView icon;
    public final ImageView iconDisruption;
    public final RouteLozengeView lozenge;

    public RouteSegmentBinding(ConstraintLayout root, ShapeableImageView icon, ImageView iconDisruption, RouteLozengeView lozenge) {
        this.root = root;
        this.icon = icon;
        this.iconDisruption = iconDisruption;
        this.lozenge = lozenge;
    }

    /**
     * Narrows the return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
