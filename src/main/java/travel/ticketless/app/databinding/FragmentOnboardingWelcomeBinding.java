/*
 * Binds fragment_onboarding_welcome. bind requires buttonDone and then messageText under the root,
 * and returns a holder of both plus the root. The inflate overloads build the tree before calling
 * bind.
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

/** View binding of layout fragment_onboarding_welcome, written in the style of the generated bindings: one field a view id. */
public final class FragmentOnboardingWelcomeBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * A plain View type, so its concrete widget class is whatever the layout declares.
     */
    public final View buttonDone;

    /**
     * Like buttonDone, this is guaranteed non-null once bind returns.
     */
    public final TextView messageText;

    public FragmentOnboardingWelcomeBinding(LinearLayout rootView, View buttonDone, TextView messageText) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingWelcomeBinding bind(View rootView) {
        int id;
        missingId: {
            // id is overwritten before each lookup, so after a break it always names the view that
            // failed. For example, a layout lacking only messageText reports messageText, even
            // though buttonDone was found.
            id = R.id.buttonDone;
            View buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            return new FragmentOnboardingWelcomeBinding((LinearLayout) rootView, buttonDone, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as a NullPointerException carrying the resource name,
        // never as a null field on the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
