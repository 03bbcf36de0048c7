package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import travel.nornerio.app.ui.views.RouteLozengeView;

/** A transit segment row of a journey result: the mode icon, the disruption badge and the route lozenge. */
public final class RouteSegmentBinding implements androidx.viewbinding.ViewBinding {

    public final ShapeableImageView icon;
    public final ImageView iconDisruption;
    public final RouteLozengeView lozenge;
    public final ConstraintLayout root;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public RouteSegmentBinding(ConstraintLayout root, ShapeableImageView icon, ImageView iconDisruption, RouteLozengeView lozenge) {
        this.root = root;
        this.icon = icon;
        this.iconDisruption = iconDisruption;
        this.lozenge = lozenge;
    }
}
