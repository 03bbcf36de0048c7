/*
 * Binds the fragment_bottom_panel tree and exposes a container, a frame, a drag handle and a
 * FrameLayout through final fields. inflate creates the tree and defers to bind, which finds the
 * three child views and fails fast with the first missing id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_bottom_panel, written in the style of the generated bindings: one field a view id. */
public final class FragmentBottomPanelBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    /**
     * Holds the same object as rootView, not a separate child. bind passes the root twice because
     * its lookups search only the root's children.
     */
    public final CoordinatorLayout sheetContainer;

    public final LinearLayout panelFrame;

    /**
     * Typed as plain View, so any widget class under panelDragHandle's id is accepted.
     */
    public final View panelDragHandle;

    public final FrameLayout panel;

    public FragmentBottomPanelBinding(CoordinatorLayout rootView, CoordinatorLayout sheetContainer, LinearLayout panelFrame, View panelDragHandle, FrameLayout panel) {
        this.rootView = rootView;
        this.sheetContainer = sheetContainer;
        this.panelFrame = panelFrame;
        this.panelDragHandle = panelDragHandle;
        this.panel = panel;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentBottomPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true. The view is added before binding, so
     * a bind failure still leaves it in parent.
     */
    public static FragmentBottomPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBottomPanelBinding bind(View rootView) {
        int id;
        // Lookups run in the order panelFrame, panelDragHandle, panel. A break leaves id naming
        // the first one not found, which the code after the block reports.
        missingId: {
            id = R.id.panelFrame;
            LinearLayout panelFrame = ViewBindings.findChildViewById(rootView, id);
            if (panelFrame == null) {
                break missingId;
            }
            id = R.id.panelDragHandle;
            View panelDragHandle = ViewBindings.findChildViewById(rootView, id);
            if (panelDragHandle == null) {
                break missingId;
            }
            id = R.id.panel;
            FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }
            // Both casts throw ClassCastException unless the root is a CoordinatorLayout.
            return new FragmentBottomPanelBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, panelFrame, panelDragHandle, panel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
