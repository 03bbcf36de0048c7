/*
 * Binds the one content container child of an inflated info panel dialog layout. inflate creates
 * the tree and calls bind, which returns a holder only if that child exists.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_info_panel_dialog, written in the style of the generated bindings: one field a view id. */
public final class FragmentInfoPanelDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as plain View, so code that needs container methods must cast it first.
     */
    public final View llContentContainer;

    public FragmentInfoPanelDialogBinding(LinearLayout rootView, View llContentContainer) {
        this.rootView = rootView;
        this.llContentContainer = llContentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInfoPanelDialogBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): there is no parent to take layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentInfoPanelDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_info_panel_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInfoPanelDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.llContentContainer;
            View llContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContentContainer == null) {
                break missingId;
            }
            return new FragmentInfoPanelDialogBinding((LinearLayout) rootView, llContentContainer);
        }
        // With one required child, this message can only name llContentContainer; a root that is
        // not a LinearLayout fails earlier at the cast with a ClassCastException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
