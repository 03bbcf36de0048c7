/*
 * Gives typed access to the views of fragment_occupancy_onboarding. inflate feeds the inflated
 * root into bind, which must find buttonDone before a binding is built.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_occupancy_onboarding, written in the style of the generated bindings: one field a view id. */
public final class FragmentOccupancyOnboardingBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * It is typed only as View, so callers need a cast to use any button-specific methods.
     */
    public final View buttonDone;

    public FragmentOccupancyOnboardingBinding(LinearLayout rootView, View buttonDone) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOccupancyOnboardingBinding inflate(LayoutInflater inflater) {
        // This shorthand uses no parent, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static FragmentOccupancyOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_occupancy_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOccupancyOnboardingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonDone;
            // The lookup returns null rather than throwing when no view under the root has this
            // id, and that sends control to the exception below.
            View buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }
            return new FragmentOccupancyOnboardingBinding((LinearLayout) rootView, buttonDone);
        }
        // getResourceName turns the int id into its full name in package:type/entry form, so the
        // message shows a readable name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
