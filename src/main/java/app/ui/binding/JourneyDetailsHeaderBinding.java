/*
 * Wraps a LinearLayout root and its header view. bind looks the header up by id through the
 * AndroidX ViewBindings helper and casts the given view to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import travel.nornerio.app.R;
import travel.nornerio.app.ui.views.LanveNoHeaderView;

/**
 * View binding of the journey details screen's overview header (fragment_journey_details: the
 * journey's times and its segments above the details list).
 */
public final class JourneyDetailsHeaderBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final LanveNoHeaderView header;

    public JourneyDetailsHeaderBinding(LinearLayout root, LanveNoHeaderView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * The view passed in must itself be a LinearLayout, or the cast below throws
     * ClassCastException. The header is checked first, so a missing header throws
     * NullPointerException naming R.id.header before the cast is tried.
     */
    public static JourneyDetailsHeaderBinding bind(View view) {
        LanveNoHeaderView header = ViewBindings.findChildViewById(view, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.header)));
        }
        return new JourneyDetailsHeaderBinding((LinearLayout) view, header);
    }
}
