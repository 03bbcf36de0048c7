/*
 * Holds the views of fragment_onboarding_location: a root LinearLayout with one TextView that bind
 * requires. inflate creates the tree and delegates to bind.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_onboarding_location, written in the style of the generated bindings: one field a view id. */
public final class FragmentOnboardingLocationBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null after bind, and the only child view this binding exposes.
     */
    public final TextView text;

    public FragmentOnboardingLocationBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingLocationBinding inflate(LayoutInflater inflater) {
        // Use this when there is no parent yet. With a null root, the layout_ attributes on the
        // XML root are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent but attaching by hand keeps the two steps apart. Because
     * attachToRoot is false, bind always receives the layout's own root rather than the parent.
     */
    public static FragmentOnboardingLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingLocationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new FragmentOnboardingLocationBinding((LinearLayout) rootView, text);
        }
        // Reached only through break, when text was not found. At that point id holds R.id.text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
