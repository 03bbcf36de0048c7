/*
 * Binds fragment_email_verification and exposes three MaterialButtons for done, re-send and
 * sign-out. inflate builds the tree and hands it to bind, which requires all three buttons and
 * throws naming the first missing one.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout fragment_email_verification, written in the style of the generated bindings: one field a view id. */
public final class FragmentEmailVerificationBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton doneButton;

    public final MaterialButton reSendButton;

    public final MaterialButton signOutButton;

    /**
     * The three MaterialButton parameters share a type, so passing them out of order still
     * compiles. bind supplies them as done, re-send, sign-out.
     */
    public FragmentEmailVerificationBinding(LinearLayout rootView, MaterialButton doneButton, MaterialButton reSendButton, MaterialButton signOutButton) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.reSendButton = reSendButton;
        this.signOutButton = signOutButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEmailVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true. addView happens before bind, so a bind
     * failure leaves the tree in parent.
     */
    public static FragmentEmailVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmailVerificationBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break reports the right one. For example, with
        // reSendButton absent the message names R.id.reSendButton and signOutButton is never
        // looked up.
        missingId: {
            id = R.id.doneButton;
            MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.reSendButton;
            MaterialButton reSendButton = ViewBindings.findChildViewById(rootView, id);
            if (reSendButton == null) {
                break missingId;
            }
            id = R.id.signOutButton;
            MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
            if (signOutButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentEmailVerificationBinding((LinearLayout) rootView, doneButton, reSendButton, signOutButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
