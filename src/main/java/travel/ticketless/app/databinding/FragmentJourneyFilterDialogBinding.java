/*
 * Binds the Compose host view of one inflated journey filter dialog layout, so Compose content can
 * sit inside an ordinary view layout. inflate builds the tree, and bind checks the one child and
 * builds the holder.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_journey_filter_dialog, written in the style of the generated bindings: one field a view id. */
public final class FragmentJourneyFilterDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The ComposeView only hosts Compose UI; its content is set by the code that uses this
     * binding, not here.
     */
    public final ComposeView composeView;

    public FragmentJourneyFilterDialogBinding(LinearLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJourneyFilterDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is fine unless attachToParent is true, in which case addView on it throws a
     * NullPointerException.
     */
    public static FragmentJourneyFilterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_journey_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJourneyFilterDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.composeView;
            // The null check is the only guard; a view with this id but of another class fails on
            // assignment with a ClassCastException rather than the missing-view message.
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            return new FragmentJourneyFilterDialogBinding((LinearLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
