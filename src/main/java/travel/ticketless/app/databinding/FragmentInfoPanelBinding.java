/*
 * Gives typed access to the panel header and divider of one inflated info panel layout. inflate
 * builds the tree and calls bind, which requires both children under the root. If one is absent,
 * bind throws a NullPointerException naming the first missing one.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.ui.views.PanelHeaderView;
import travel.ticketless.app.R;

/** View binding of layout fragment_info_panel, written in the style of the generated bindings: one field a view id. */
public final class FragmentInfoPanelBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final PanelHeaderView panelHeader;

    public final View divider;

    /**
     * Fields are final and set only here, so a holder keeps the same views for its whole life; a
     * recreated view tree needs a new binding.
     */
    public FragmentInfoPanelBinding(LinearLayout rootView, PanelHeaderView panelHeader, View divider) {
        this.rootView = rootView;
        this.panelHeader = panelHeader;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInfoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInfoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only lends layout params because attachToRoot is false;
        // attaching happens below.
        View root = inflater.inflate(R.layout.fragment_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInfoPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.panelHeader;
            // findChildViewById searches below rootView, so the root itself is never matched even
            // if it carries this id; a view of another class under this id fails on assignment
            // with a ClassCastException.
            PanelHeaderView panelHeader = ViewBindings.findChildViewById(rootView, id);
            if (panelHeader == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            return new FragmentInfoPanelBinding((LinearLayout) rootView, panelHeader, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
