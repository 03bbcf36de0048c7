/*
 * Binds fragment_dialog_popout and exposes its single TextView. inflate builds the tree and calls
 * bind, which requires textPopout and a ConstraintLayout root.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_dialog_popout, written in the style of the generated bindings: one field a view id. */
public final class FragmentDialogPopoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView textPopout;

    public FragmentDialogPopoutBinding(ConstraintLayout rootView, TextView textPopout) {
        this.rootView = rootView;
        this.textPopout = textPopout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDialogPopoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true. The view is added before bind, so
     * it stays attached if bind throws.
     */
    public static FragmentDialogPopoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_popout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogPopoutBinding bind(View rootView) {
        int id;
        // With only one lookup, the only way to break is a missing textPopout, so the error always
        // names that id.
        missingId: {
            id = R.id.textPopout;
            TextView textPopout = ViewBindings.findChildViewById(rootView, id);
            if (textPopout == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root is a ConstraintLayout. The child must also
            // be a TextView or a subclass of it.
            return new FragmentDialogPopoutBinding((ConstraintLayout) rootView, textPopout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
