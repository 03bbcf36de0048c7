package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.R;

/**
 * View binding of a stop-call row (layout_stop_call): the time (title), the stop name
 * (subtitle), the stop's icon (firstPanel), its circle on the route line (thirdPanel), the
 * real-time marker (fourthPanel), the line above and below the circle and the divider.
 */
public final class StopCallBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView firstPanel;
    public final ImageView thirdPanel;
    public final ImageView fourthPanel;
    public final ImageView lineTop;
    public final ImageView lineBottom;
    public final View imageDivider;

    public StopCallBinding(ConstraintLayout root, TextView title, TextView subtitle, ImageView firstPanel, ImageView thirdPanel, ImageView fourthPanel, ImageView lineTop, ImageView lineBottom, View imageDivider) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.firstPanel = firstPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
        this.imageDivider = imageDivider;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /** Binds an inflated row. Throws NullPointerException naming the first view it lacks. */
    public static StopCallBinding bind(View rootView) {
        int[] ids = {R.id.title, R.id.subtitle, R.id.firstPanel, R.id.thirdPanel, R.id.fourthPanel,
                R.id.lineTop, R.id.lineBottom, R.id.imageDivider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new StopCallBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1],
                (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5],
                (ImageView) views[6], views[7]);
    }
}
